/*
 * Wraps another RecyclerView adapter and appends one extra row after its items for each entry in
 * morePlatforms. Positions below the wrapped adapter's count, and their view types, are handed to
 * the wrapped adapter unchanged. Later positions get view type 1. onCreateViewHolder turns that
 * type into a MorePlatformViewHolder, and onBindViewHolder fills it with the entry's icon, the
 * shared "more" label and connectCallback as its click handler.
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

public class ShareMoreDecorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Click handler attached to every appended row; all of those rows share this one instance.
     */
    private View.OnClickListener connectCallback;

    private RecyclerView.Adapter platformAdapter;

    private OnClickMorePlatformItemListener morePlatformListener;

    private ArrayList<MMCSharePlatform> morePlatforms;

    public ShareMoreDecorateAdapter(RecyclerView.Adapter platformAdapter, ArrayList<MMCSharePlatform> morePlatforms,
                                    View.OnClickListener connectCallback) {
        this.platformAdapter = platformAdapter;
        this.morePlatforms = morePlatforms;
        this.connectCallback = connectCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTye) {
        // View type 1 marks appended rows (see getItemViewType); every other type is built by the
        // wrapped adapter.
        switch (viewTye) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.share_item_more_bottom_sheet_share_dialog, parent, false);
                return new MorePlatformViewHolder(view);
            }
        }
        return platformAdapter.onCreateViewHolder(parent, viewTye);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position >= platformAdapter.getItemCount()) {
            viewHolder.itemView.setTag(R.id.share_item_position_tag, position);
            // Maps a position to an index in morePlatforms, which simplifies to position minus the
            // wrapped count: with 4 wrapped items, position 5 gives index 1.
            int index = position + 1 - platformAdapter.getItemCount() - 1;
            // getPlatformType() is used as the drawable resource id of the row's icon.
            Drawable drawableTop = viewHolder.itemView.getContext().getResources().getDrawable(morePlatforms.get(index).getPlatformType());
            // setCompoundDrawables draws a drawable at its bounds, so the icon is fixed to a 48dp
            // square here.
            drawableTop.setBounds(0, 0,
                    ScreenUtil.dp2px(viewHolder.itemView.getContext(), 48),
                    ScreenUtil.dp2px(viewHolder.itemView.getContext(), 48));
            // The cast holds because positions at or past the wrapped count report view type 1,
            // which onCreateViewHolder inflates as a MorePlatformViewHolder.
            MorePlatformViewHolder morePlatformViewHolder = (MorePlatformViewHolder) viewHolder;
            morePlatformViewHolder.nameTextView.setCompoundDrawables(null, drawableTop, null, null);
            viewHolder.itemView.setOnClickListener(connectCallback);
            String more = viewHolder.itemView.getResources().getString(R.string.share_platform_more);
            morePlatformViewHolder.nameTextView.setText(more);
        } else {
            platformAdapter.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        int i;
        // A null or empty morePlatforms adds no rows, so only the wrapped adapter's items are
        // counted.
        if ((morePlatforms != null) && (morePlatforms.size() > 0)) {
            i = platformAdapter.getItemCount() + morePlatforms.size();
        } else {
            i = platformAdapter.getItemCount();
        }
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= platformAdapter.getItemCount()) {
            return 1;
        } else {
            return platformAdapter.getItemViewType(position);
        }
    }

    public void setOnClickMorePlatformItemListener(OnClickMorePlatformItemListener listener) {
        morePlatformListener = listener;
    }

    protected static class MorePlatformViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;

        public MorePlatformViewHolder(View v) {
            super(v);
             nameTextView = (TextView) v.findViewById(R.id.platform_name_tv);
        }
    }

    public interface OnClickMorePlatformItemListener {
    }
}
