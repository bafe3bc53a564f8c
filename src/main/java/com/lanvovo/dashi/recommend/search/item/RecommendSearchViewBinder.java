package com.lanvovo.dashi.recommend.search.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.RecommendSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

/**
 * 推荐搜索：未搜到结果时给出的推荐搜索词，点击即搜索。
 */
public class RecommendSearchViewBinder extends RItemViewBinder<RecommendSearchModel, RecommendSearchViewBinder.ViewHolder> {

    private final List<SearchTagModel> tags;
    private final TagFlowLayout.OnTagClickListener tagClickListener;

    public RecommendSearchViewBinder(List<SearchTagModel> tags, TagFlowLayout.OnTagClickListener tagClickListener) {
        this.tags = tags;
        this.tagClickListener = tagClickListener;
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
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendSearchModel item) {
        holder.titleView.setText(R.string.recommend_search_recommend);
        holder.flowLayout.setAdapter(new KeywordTagAdapter(tags));
        holder.flowLayout.setOnTagClickListener(tagClickListener);
        holder.clearView.setVisibility(View.GONE);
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
