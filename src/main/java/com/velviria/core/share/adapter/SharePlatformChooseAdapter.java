/*
 * Shows a list of share platforms, each row a label with a 48dp icon above it. Binding stores the
 * row position as a view tag. One shared click listener reads that tag back and forwards the view
 * and position to the OnItemClickListener. setPlatforms replaces the list and redraws every row.
 */
package com.velviria.core.share.adapter;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.core.share.R;
import com.velviria.core.share.model.MMCSharePlatform;
import com.velviria.core.share.utils.ScreenUtil;

import java.util.ArrayList;

public class SharePlatformChooseAdapter extends RecyclerView.Adapter {
    private ArrayList<MMCSharePlatform> platforms = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * One listener serves all rows; a click on a view with no Integer position tag is ignored.
     */
    private final View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object obj = view.getTag(R.id.share_item_position_tag);
            if (obj instanceof Integer) {
                int position = (int) obj;
                // Reached only on rows that were bound while itemClickListener was set, because
                // bindPlatformViewHolder attaches this listener only in that case.
                itemClickListener.onItemClick(view, position);
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTye) {
        return createPlatformViewHolder(parent, viewTye);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder in this adapter is built by
        // createPlatformViewHolder.
        bindPlatformViewHolder((PlatformChooseViewHolder) holder, position);
    }

    public PlatformChooseViewHolder createPlatformViewHolder(ViewGroup parent, int viewTye) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_item_bottom_sheet_share_dialog, parent, false);
        return new PlatformChooseViewHolder(view);
    }

    public void bindPlatformViewHolder(PlatformChooseViewHolder holder, int position) {
        MMCSharePlatform platform = platforms.get(position);
        holder.nameTextView.setText(platform.getPlatformName());
        // getPlatformType() is used as the drawable resource id of the icon. It is bounded to a
        // 48dp square because setCompoundDrawables draws at the drawable's bounds.
        Drawable drawableTop = holder.itemView.getContext().getResources().getDrawable(platform.getPlatformType());
        drawableTop.setBounds(0, 0,
                ScreenUtil.dp2px(holder.itemView.getContext(), 48),
                ScreenUtil.dp2px(holder.itemView.getContext(), 48));
        holder.nameTextView.setCompoundDrawables(null, drawableTop, null, null);
        // viewClickListener reads this position back when the row is clicked.
        holder.itemView.setTag(R.id.share_item_position_tag, position);
        // Rows bound before a listener is set get no click handler until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(viewClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    public void setPlatforms(ArrayList<MMCSharePlatform> platforms) {
        // Keeps the given list itself as the data source, and notifyDataSetChanged makes every
        // visible row rebind against it.
        this.platforms = platforms;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    protected static class PlatformChooseViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;

        public PlatformChooseViewHolder(View v) {
            super(v);

            nameTextView = (TextView) v.findViewById(R.id.platform_name_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
