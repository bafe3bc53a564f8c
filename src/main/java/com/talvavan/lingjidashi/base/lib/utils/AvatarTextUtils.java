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
 * Puts a round avatar in front of a line of text.
 */
public class AvatarTextUtils {

    protected AvatarTextUtils() {
    }

    /**
     * Loads the avatar at url, crops it round and shows it before the text at widthDp x heightDp.
     */
    public static void setAvatar(Activity activity, TextView textView, String url, int widthDp, int heightDp) {
        if (activity == null || activity.isFinishing() || textView == null || TextUtils.isEmpty(url)) {
            return;
        }
        final int width = DensityUtils.dp2px(activity, widthDp);
        final int height = DensityUtils.dp2px(activity, heightDp);
        Glide.with(activity).load(url).circleCrop().into(new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, width, height);
                textView.setCompoundDrawablePadding(DensityUtils.dp2px(textView.getContext(), 4));
                textView.setCompoundDrawables(resource, null, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                textView.setCompoundDrawables(null, null, null, null);
            }
        });
    }

    public static void loadImage(Activity activity, TextView textView, String url, int widthDp, int heightDp) {
        setAvatar(activity, textView, url, widthDp, heightDp);
    }
}
