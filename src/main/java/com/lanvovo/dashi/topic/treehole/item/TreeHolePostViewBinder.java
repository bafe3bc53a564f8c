package com.lanvovo.dashi.topic.treehole.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.talvavan.base.ext.ImageExtKt;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A tree-hole post as a plain row: author, time, text and counters; a tap hands the post to the
 * listener (null: no tap).
 */
public class TreeHolePostViewBinder extends ItemViewBinder<NewTopicAllItemModel, RViewHolder> {

    public interface OnPostClickListener {
        void onPostClick(NewTopicAllItemModel post);
    }

    private final OnPostClickListener listener;

    public TreeHolePostViewBinder(OnPostClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.topic_tree_hole_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull NewTopicAllItemModel item) {
        ImageExtKt.loadImage(item.getFrom_user().getAvatar(), holder.getView(R.id.tree_hole_avatar), 0);
        holder.setText(R.id.tree_hole_name, item.getFrom_user().getNickname());
        holder.setText(R.id.tree_hole_date, item.getCreateTime());
        holder.setText(R.id.tree_hole_content, item.getDescription());
        holder.setText(R.id.tree_hole_count, holder.getString(R.string.topic_tree_hole_count,
                item.getComment_total(), item.getCuddle_total()));
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onPostClick(item));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }
}
