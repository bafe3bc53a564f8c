package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a user's level badge after the name in a TextView.
 */
public class LevelImageUtils {

    protected LevelImageUtils() {
    }

    /**
     * Loads the badge at levelImageUrl and puts it at the end of the text, as high as the text;
     * an empty url removes the badge.
     */
    public static void setLevelImage(Activity activity, TextView textView, String levelImageUrl) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(levelImageUrl) || activity == null || activity.isFinishing()) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Glide.with(activity).load(levelImageUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int height = (int) textView.getTextSize();
                int width = resource.getIntrinsicHeight() > 0
                        ? height * resource.getIntrinsicWidth() / resource.getIntrinsicHeight() : height;
                resource.setBounds(0, 0, width, height);
                textView.setCompoundDrawablePadding(height / 4);
                textView.setCompoundDrawables(null, null, resource, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                textView.setCompoundDrawables(null, null, null, null);
            }
        });
    }

    public static void loadLevelIcon(Activity activity, TextView textView, String levelImageUrl) {
        setLevelImage(activity, textView, levelImageUrl);
    }

    public static void setLevelIcon(Activity activity, TextView textView, String levelImageUrl) {
        setLevelImage(activity, textView, levelImageUrl);
    }

    public static void setLevel(Activity activity, TextView textView, String levelImageUrl) {
        setLevelImage(activity, textView, levelImageUrl);
    }
}
