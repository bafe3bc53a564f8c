package com.lanvovo.dashi.recommend.search.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.NoneResultModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 无搜索结果提示。
 */
public class NoneResultViewBinder extends RItemViewBinder<NoneResultModel, NoneResultViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.recommend_search_none_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoneResultModel item) {
    }

    static class ViewHolder extends RViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
