/*
 * Checks each edit by building the text it would produce and matching that text against one
 * pattern.
 */
package com.jalvetra.bank.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数最多两位
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: dest "12.3" with "45" typed at the end gives "12.345", which fails. "12.34"
        // passes, and so does an empty result.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return null;
        }
        // 不接受这次输入，保留原来的内容
        return dest.subSequence(dstart, dend);
    }
}
