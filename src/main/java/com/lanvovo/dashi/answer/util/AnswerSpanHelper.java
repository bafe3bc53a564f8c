package com.lanvovo.dashi.answer.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * Styled texts of the chat room.
 */
public final class AnswerSpanHelper {

    private AnswerSpanHelper() {
    }

    /**
     * The SVIP tip led by the label picture (drawn at the text's line height).
     */
    public static CharSequence buildSvipLabel(Context context, String tip, int labelRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable label = ContextCompat.getDrawable(context, labelRes);
        if (label != null) {
            int height = (int) (context.getResources().getDisplayMetrics().scaledDensity * 14);
            int width = label.getIntrinsicHeight() > 0
                    ? label.getIntrinsicWidth() * height / label.getIntrinsicHeight()
                    : height;
            label.setBounds(0, 0, width, height);
            builder.append(" ");
            builder.setSpan(new ImageSpan(label, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        if (tip != null) {
            builder.append(tip);
        }
        return builder;
    }
}
