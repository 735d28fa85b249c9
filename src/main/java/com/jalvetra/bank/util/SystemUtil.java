/*
 * Display helpers: turning a stored timestamp into a today or yesterday label, computing a past
 * date, opening a URL in another app, rendering an off-screen view into a bitmap, and colouring or
 * bolding parts of a TextView's text. The two number setters share numberText, which colours only
 * the digits and leaves the prefix and suffix plain.
 */
package com.jalvetra.bank.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvetra.bank.constant.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：时间显示、浏览器、View 转图片、部分文字着色
 */
public class SystemUtil {

    /**
     * 把 Constant.DEFAULT_FORMAT 格式的时间变成列表中显示的文字：今天 / 昨天 + 时分，更早的原样显示
     */
    public static String formatDateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Parsed in the default time zone, as the midnight bounds below are, so both sides of each
        // comparison agree.
        SimpleDateFormat format = new SimpleDateFormat(Constant.DEFAULT_FORMAT, Locale.CHINA);
        Date date;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            // Text that does not parse is shown unchanged rather than dropped.
            return time;
        }
        // Midnight at the start of today; yesterday and tomorrow are copies shifted one day either
        // way, giving the half-open ranges [yesterday, today) and [today, tomorrow).
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        long millis = date.getTime();
        // Example: a time at 08:05 today yields "今天 08:05" and one at 23:40 the day before yields
        // "昨天 23:40". Anything older, and anything from tomorrow on, keeps its original text.
        if (millis >= today.getTimeInMillis() && millis < tomorrow.getTimeInMillis()) {
            return "今天 " + hourMinute;
        } else if (millis >= yesterday.getTimeInMillis() && millis < today.getTimeInMillis()) {
            return "昨天 " + hourMinute;
        }
        return time;
    }

    /**
     * days 天前的日期（yyyy-MM-dd）
     */
    public static String getEndDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracts whole days from now, so 0 gives today and 7 the date a week ago; a negative
        // count gives a future date.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 用外部浏览器打开网页
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // When no app handles the VIEW intent, a toast is shown instead of letting the
            // exception reach the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 把（未显示的）View 画成图片，用作地图上的标记
     */
    public static Bitmap getViewBitmap(View view) {
        // UNSPECIFIED lets the view take its own wanted size; layout at the origin is needed
        // before draw, because a view that was never attached has no bounds yet.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero width or height, so an empty view still yields a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1),
                Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 前缀 + 内容，内容用 color 着色
     */
    public static void setSpannableStringBuilder(TextView textView, String prefix, String content, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        int start = builder.length();
        builder.append(content);
        // Only the appended content is coloured, since the span starts at the prefix length:
        // prefix "To: " and content "ab" colour characters 4 to 6.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 前缀 + 数字 + 后缀，数字着色加粗（统计总数）
     */
    public static void setSpannableStringBuilder(TextView textView, String prefix, String suffix, int num, int color) {
        SpannableStringBuilder builder = numberText(prefix, suffix, num, color);
        // The bold range is exactly the digits numberText added: prefix "共", number 12 and suffix
        // "条" give length 4 and a bold span from 1 to 3.
        builder.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), builder.length() - suffix.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 前缀 + 数字 + 后缀，数字着色
     */
    public static void setSpannableStringBuilderOrder(TextView textView, String prefix, String suffix, int num, int color) {
        textView.setText(numberText(prefix, suffix, num, color));
    }

    private static SpannableStringBuilder numberText(String prefix, String suffix, int num, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        int start = builder.length();
        // String.valueOf keeps the minus sign of a negative number, so the sign is coloured, and
        // bolded by the caller, together with the digits.
        builder.append(String.valueOf(num));
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the span is set; with SPAN_EXCLUSIVE_EXCLUSIVE the colour does not grow
        // over the suffix.
        builder.append(suffix);
        return builder;
    }
}
