/*
 * Joins names with "、" into one TextView, colouring each name but not the separators; a null name
 * shows as empty text and an empty list clears the view.
 */
package com.jalvetra.bank.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

/**
 * 文字显示
 */
public class TextUtil {

    /**
     * 把多个名字用“、”连起来显示，名字用 color 着色
     */
    public static void setSpannableText(List<String> names, TextView textView, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String name : names) {
            // The separator depends on the text built so far, not on the index, so leading empty
            // names add none: ["", "张"] shows just "张".
            if (builder.length() > 0) {
                builder.append("、");
            }
            int start = builder.length();
            builder.append(name == null ? "" : name);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }
}
