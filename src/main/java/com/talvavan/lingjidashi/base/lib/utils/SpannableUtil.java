/*
 * Sets text on a TextView with part of it colored or underlined, by wrapping the string in a
 * SpannableString with one ForegroundColorSpan or UnderlineSpan. Only the first occurrence of a
 * looked-for substring is styled; when it is missing, the plain text is set instead. The underline
 * helpers all end in underlineRange.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import androidx.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * 富文本处理相关
 *
 */
public class SpannableUtil {

    protected SpannableUtil() {
    }

    /**
     * 突出显示在包含某文字的内容为其制定颜色
     *
     * @param context  输入上下文
     * @param dstView  需要设置的view
     * @param dstText  需要突出显示的内容
     * @param hlText   需要突出的文字
     * @param colorRes 颜色资源id
     */
    public static void highlightText(Context context, TextView dstView, String dstText, String hlText, @ColorRes int colorRes) {
        // Empty text returns before touching the view, so the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(dstText)) {
            return;
        }

        if (TextUtils.isEmpty(hlText) || !dstText.contains(hlText)) {
            dstView.setText(dstText);
            return;
        }

        int highlight_color = context.getResources().getColor(colorRes);
        // Only the first match is colored. For dstText "今天天气" and hlText "天", st is 1 and ed is 2.
        int st = dstText.indexOf(hlText);
        int ed = st + hlText.length();
        SpannableString sps = new SpannableString(dstText);
        ForegroundColorSpan fcs = new ForegroundColorSpan(highlight_color);
        sps.setSpan(fcs, st, ed, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        dstView.setText(sps);
    }

    /**
     *  设置下划线
     *
     * @param textView 需要设置的view
     * @param content  文本内容
     */
    public static void underline(TextView textView, String content) {
        // Null input leaves the view unchanged; empty content gives the empty range 0..0.
        if (textView == null || content == null) {
            return;
        }
        underlineRange(textView, content, 0, content.length());
    }

    /**
     *
     *  设置content内子字符串下划线
     * @param textView   需要设置的view
     * @param content    文本内容
     * @param subContent 需要加下划线的子字符串
     */
    public static void underlineSubstring(TextView textView, String content, String subContent) {
        if (textView == null || content == null || TextUtils.isEmpty(subContent)) {
            return;
        }
        // Only the first occurrence is used; no match shows the content without any underline.
        int start = content.indexOf(subContent);
        if (start < 0) {
            textView.setText(content);
            return;
        }
        int end = start + subContent.length();
        underlineRange(textView, content, start, end);
    }

    /**
     * 设置节点范围内容下划线
     *
     * @param textView 需要设置的view
     * @param content  文本内容
     * @param start    起始位置
     * @param end      结束位置
     */
    public static void underlineRange(TextView textView, String content, int start, int end) {
        if (textView == null || content == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        // start and end must lie within 0..content.length() with start ≤ end, or setSpan throws.
        spannableString.setSpan(new UnderlineSpan(), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Shows content with subContent underlined.
     */
    public static void underline(TextView textView, String content, String subContent) {
        underlineSubstring(textView, content, subContent);
    }

    /**
     * setHighlightText and setHighlight are the same as highlightText.
     */
    public static void setHighlightText(Context context, TextView dstView, String dstText, String hlText, @ColorRes int colorRes) {
        highlightText(context, dstView, dstText, hlText, colorRes);
    }

    public static void setHighlight(Context context, TextView dstView, String dstText, String hlText, @ColorRes int colorRes) {
        highlightText(context, dstView, dstText, hlText, colorRes);
    }
}
