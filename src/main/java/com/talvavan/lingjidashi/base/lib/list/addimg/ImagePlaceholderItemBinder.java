package com.talvavan.lingjidashi.base.lib.list.addimg;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The square "+" tile of an image grid; a tap asks for more images.
 */
public class ImagePlaceholderItemBinder extends RItemViewBinder<ImagePlaceholderItem, RViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    private final Activity activity;
    private final boolean showCount;
    private final OnAddClickListener listener;

    /**
     * @param showCount whether the tile shows how many images may still be added
     */
    public ImagePlaceholderItemBinder(Activity activity, boolean showCount, OnAddClickListener listener) {
        this.activity = activity;
        this.showCount = showCount;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout tile = new SquareFrameLayout(parent.getContext());
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(lp);
        tile.setBackgroundColor(parent.getResources().getColor(R.color.base_list_divider));
        TextView plus = new TextView(parent.getContext());
        plus.setGravity(Gravity.CENTER);
        plus.setTextColor(0xFF999999);
        tile.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RViewHolder(activity, tile);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull ImagePlaceholderItem item) {
        TextView plus = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
        plus.setText(showCount ? "+" + item.getPlaceholderCount() : "+");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick();
            }
        });
    }

    /** A tile as high as it is wide. */
    static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
