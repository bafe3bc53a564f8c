/*
 * Binds one cell of the nested image grid: the image is loaded into the cell, and a tap opens
 * PhotoViewUtil with the URLs of every image in the list given to the constructor, starting at the
 * tapped cell. Each bind sets a new click listener for the cell.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.model.ImageInfoModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;

import java.util.ArrayList;
import java.util.List;

import mmc.image.MMCImageLoader;

public class ImageInfoViewBinder extends RItemViewBinder<ImageInfoModel, ImageInfoViewBinder.ImageViewHolder> {

    private Activity activity;
    /**
     * This is the parent item's full image list. The tapped cell's position indexes into the URLs
     * built from it, so it must hold the same items, in the same order, as the adapter.
     */
    private List<ImageInfoModel> images;

    public ImageInfoViewBinder(Activity activity, List<ImageInfoModel> images) {
        this.activity = activity;
        this.images = images;
    }

    @NonNull
    @Override
    protected ImageViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_mine_question_child_image_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull final ImageViewHolder holder, @NonNull ImageInfoModel data) {
        MMCImageLoader.getInstance().loadImage(activity, data.getImageUrl(), holder.imageView, 0);
        // A new listener replaces the old one on each bind, so a reused cell opens at the position
        // it has now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is built at tap time, not at bind time; with three images, tapping
                // the second cell passes all three URLs and index 1.
                ArrayList<String> imageUrlList = new ArrayList<>();
                for (ImageInfoModel image : images) {
                    imageUrlList.add(image.getImageUrl());
                }
                PhotoViewUtil.startPhotoView(activity, imageUrlList, getPosition(holder));
            }
        });
    }

    static class ImageViewHolder extends RViewHolder {
        //图片
        private final ImageView imageView = findView(R.id.image);

        public ImageViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
