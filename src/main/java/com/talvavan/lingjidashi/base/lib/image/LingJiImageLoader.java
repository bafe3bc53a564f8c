package com.talvavan.lingjidashi.base.lib.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads pictures into image views (through Glide).
 */
public final class LingJiImageLoader {
    private static final LingJiImageLoader INSTANCE = new LingJiImageLoader();

    private LingJiImageLoader() {
    }

    public static LingJiImageLoader getInstance() {
        return INSTANCE;
    }

    private static boolean isGone(Context context) {
        return context == null || (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }

    /**
     * The picture at url; placeholderRes (-1 or 0 for none) shows while it loads and when it
     * fails.
     */
    public void loadUrlImage(Context context, ImageView imageView, String url, @DrawableRes int placeholderRes) {
        if (isGone(context) || imageView == null) {
            return;
        }
        RequestBuilder<?> request = Glide.with(context).load(url);
        if (placeholderRes > 0) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        request.into(imageView);
    }

    /** An animated GIF from the resources. */
    public void loadGif(Context context, @DrawableRes int gifRes, ImageView imageView) {
        if (isGone(context) || imageView == null) {
            return;
        }
        Glide.with(context).asGif().load(gifRes).into(imageView);
    }
}
