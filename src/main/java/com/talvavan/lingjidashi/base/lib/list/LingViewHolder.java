package com.talvavan.lingjidashi.base.lib.list;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The row holder of LingAdapter lists.
 */
public class LingViewHolder extends BaseViewHolder {

    public LingViewHolder(View view) {
        super(view);
    }
}
