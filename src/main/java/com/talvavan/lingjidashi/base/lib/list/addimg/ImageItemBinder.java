package com.talvavan.lingjidashi.base.lib.list.addimg;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A picked image in an image grid, with a corner button that removes it.
 */
public class ImageItemBinder extends RItemViewBinder<Images, RViewHolder> {

    public interface OnRemoveListener {
        void onRemove(int index, Images images);
    }

    private final Activity activity;
    private final OnRemoveListener listener;

    public ImageItemBinder(Activity activity, OnRemoveListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        FrameLayout tile = new ImagePlaceholderItemBinder.SquareFrameLayout(parent.getContext());
        int margin = (int) (4 * density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(lp);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView remove = new TextView(parent.getContext());
        remove.setText("×");
        remove.setGravity(Gravity.CENTER);
        remove.setTextColor(0xFFFFFFFF);
        remove.setBackgroundColor(0x99000000);
        int size = (int) (20 * density);
        tile.addView(remove, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new RViewHolder(activity, tile);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull Images item) {
        FrameLayout tile = (FrameLayout) holder.itemView;
        ImageView image = (ImageView) tile.getChildAt(0);
        if (!activity.isFinishing()) {
            Glide.with(activity).load(item.getImageUrl()).into(image);
        }
        tile.getChildAt(1).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRemove(holder.getAdapterPosition(), item);
            }
        });
    }
}
