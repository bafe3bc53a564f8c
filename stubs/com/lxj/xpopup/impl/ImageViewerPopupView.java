// Stand-in for XPopup's ImageViewerPopupView (com.lxj:xpopup, not served by Maven): shows one
// picture over the whole screen, loaded by the given XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final ImageView srcView;
    private final Object url;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, ImageView srcView, Object url, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.imageLoader = imageLoader;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (srcView != null && srcView.getDrawable() != null) {
            image.setImageDrawable(srcView.getDrawable());
        }
        if (imageLoader != null) {
            imageLoader.loadImage(0, url, image);
        }
        image.setOnClickListener(v -> dismiss());
        return image;
    }

    @Override
    protected void placeContent(FrameLayout container, View impl) {
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
