/*
 * Binds an image IM message to a list row. The row's layout depends on isVideo(). On bind, the
 * image view is sized from the thumb's dimensions, with width capped at the base_dimen_250 pixel
 * size and height scaled to match. The large image URL is then loaded into the view, and tapping
 * it opens the large image through XpopView.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView;

import mmc.image.ImageLoader;

/**
 * 直播间IM消息绑定
 * 图片
 *
 */
public class ImageViewBinder extends BaseViewBinder<IMImageModel, ImageViewBinder.ImageViewHolder> {
    private ImageLoader imageLoader;

    public ImageViewBinder(Activity activity, BaseViewBinder.ViewBinderCallback config) {
        super(activity, config);
        this.imageLoader = ImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutResId;
        if (isVideo()) {
            layoutResId = R.layout.live_room_im_video_item_image;
        } else {
            layoutResId = R.layout.live_room_im_item_image;
        }
        View view = inflater.inflate(layoutResId, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull IMImageModel model) {
        super.onBindViewHolder(holder, model);

        IMImageModel.ImageInfo imageInfo = model.getThumb();

        int baseSize250 = holder.getResources().getDimensionPixelSize(R.dimen.base_dimen_250);
        long wishW, wishH;
        // Only images wider than the cap are scaled; for example, with a 250 px cap, a 500x300
        // thumb becomes 250x150, and smaller thumbs keep their size.
        if (imageInfo.getWidth() > baseSize250) {
            wishW = baseSize250;
            // wishW is long, so the product is computed in long. Width is above the cap here, so
            // the divisor is never zero.
            wishH = imageInfo.getHeight() * wishW / imageInfo.getWidth();
        } else {
            wishW = imageInfo.getWidth();
            wishH = imageInfo.getHeight();
        }

        // The cast requires the image view's parent to be a ConstraintLayout in both layouts.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
        layoutParams.width = (int)wishW;
        layoutParams.height = (int)wishH;
        holder.imageView.setLayoutParams(layoutParams);

        // The size comes from the thumb, but the large URL is what gets loaded, so the large image
        // is shown at the thumb's proportions.
        imageLoader.displayImage(getContext(), model.getLarge().getUrl(), holder.imageView, -1);
        holder.imageView.setOnClickListener(new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                XpopView.showImage(holder.imageView, model.getLarge().getUrl());
            }
        });
    }

    static class ImageViewHolder extends BaseViewBinder.ViewHolder {
        private ImageView imageView = findViewById(R.id.user_image);

        ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
