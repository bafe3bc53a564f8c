package com.lanvovo.dashi.recommend.search.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.HistorySearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

/**
 * 搜索历史：本地保存的搜索词，点击即搜索，可清空。
 */
public class HistorySearchTagViewBinder extends RItemViewBinder<HistorySearchModel, HistorySearchTagViewBinder.ViewHolder> {

    private final List<SearchTagModel> tags;
    private final TagFlowLayout.OnTagClickListener tagClickListener;
    private final View.OnClickListener clearClickListener;

    public HistorySearchTagViewBinder(LifecycleOwner owner, List<SearchTagModel> tags, TagFlowLayout.OnTagClickListener tagClickListener, View.OnClickListener clearClickListener) {
        this.tags = tags;
        this.tagClickListener = tagClickListener;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.recommend_search_tags_item, parent, false));
    }

    /**
     * The page keeps the tag list filled; the row shows it under its title.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HistorySearchModel item) {
        holder.titleView.setText(R.string.recommend_search_history);
        holder.flowLayout.setAdapter(new KeywordTagAdapter(tags));
        holder.flowLayout.setOnTagClickListener(tagClickListener);
        holder.clearView.setVisibility(View.VISIBLE);
        holder.clearView.setOnClickListener(clearClickListener);
    }

    static class ViewHolder extends RViewHolder {
        private final TextView titleView;
        private final ImageView clearView;
        private final TagFlowLayout flowLayout;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.re_search_tags_title);
            clearView = itemView.findViewById(R.id.re_search_tags_clear);
            flowLayout = itemView.findViewById(R.id.re_search_tags_flow);
        }
    }
}
