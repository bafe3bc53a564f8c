/*
 * Shows a WhatIsAdvancedServerExplainModel as a row with an explanation text and a drawable. The
 * list calls onCreateViewHolder to inflate the explain layout. It then calls onBindViewHolder,
 * which casts holder and item and copies the model's two values into the views.
 */
package com.lanvovo.dashi.ucenter.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.WhatIsAdvancedServerExplainModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * Desc: 什么是深度解盘服务 - 说明视图类
 */
public class WhatIsAdvancedServerExplainViewBinder extends RItemViewBinder {

    public WhatIsAdvancedServerExplainViewBinder() {
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindExplain((ViewHolder) holder, (WhatIsAdvancedServerExplainModel) item);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder is given the inflater's context instead of reading one from the inflated
        // view.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.ucenter_what_is_advanced_server_explain_item, parent, false));
    }


    protected void bindExplain(@NonNull ViewHolder holder, @NonNull WhatIsAdvancedServerExplainModel data) {
        holder.title.setText(data.getExplain());
        // The image comes from a resource id, so it loads straight from app resources with no
        // image loader involved.
        holder.image.setImageResource(data.getExplainImgResId());
    }


    /**
     * A protected holder, reachable only from subclasses and this package; its two views are
     * looked up once per holder.
     */
    protected static class ViewHolder extends RViewHolder {

        private final TextView title = (TextView) findViewById(R.id.title);
        private final ImageView image = (ImageView) findViewById(R.id.img);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
