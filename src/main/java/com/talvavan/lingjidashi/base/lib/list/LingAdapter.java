/*
 * Base list adapter that fixes the BaseQuickAdapter holder type to LingViewHolder for every item
 * type T.
 */
package com.talvavan.lingjidashi.base.lib.list;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class LingAdapter<T> extends BaseQuickAdapter<T, LingViewHolder> {

    public LingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
