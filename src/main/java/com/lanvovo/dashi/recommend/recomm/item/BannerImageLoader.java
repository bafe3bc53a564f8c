/*
 * Supplies the banner widget's image loading: each page gets a new ImageView that keeps its aspect
 * ratio and is center-cropped, and Glide loads the page's cover into it.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvovo.dashi.recommend.recomm.model.BannerModel;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only BannerModel.Banner entries are loaded; any other object passed as a page leaves the
        // ImageView empty.
        if (path instanceof BannerModel.Banner) {
            BannerModel.Banner banner = (BannerModel.Banner) path;
            Glide.with(context)
                    .load(banner.getCover())
                    .into(imageView);
        }
    }

    //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建
    @Override
    public ImageView createImageView(Context context) {
        // Adjusting view bounds with CENTER_CROP fills the page without stretching, cropping the
        // cover's overflow.
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
