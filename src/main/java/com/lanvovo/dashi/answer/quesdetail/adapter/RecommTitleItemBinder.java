/*
 * Draws a fixed title row for the recommendation list. The layout is inflated and nothing is read
 * from the RecommTeaTitleModel, so all of the row's content comes from the layout itself.
 */
package com.lanvovo.dashi.answer.quesdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.model.RecommTeaTitleModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * <p>Description  : RecommTitleItemBinder.</p>
 */

public class RecommTitleItemBinder extends BaseItemBinder<RecommTeaTitleModel, RecommTitleItemBinder.RecommTitleHolder> {


    /**
     * Holds no view references, because binding never touches the row.
     */
    static class RecommTitleHolder extends RViewHolder {
        RecommTitleHolder(View convertView) {
            super(convertView);
        }
    }


    @NonNull
    @Override
    protected RecommTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.answer_quesdetail_recommtitle_item, parent, false);
        return new RecommTitleHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommTitleHolder holder, @NonNull RecommTeaTitleModel user) {
    }

}
