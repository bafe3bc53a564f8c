package com.talvavan.lingjidashi.base.lib.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Another name the binders use for RItemViewBinder; it adds nothing.
 */
public abstract class BaseItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends RItemViewBinder<T, VH> {
}
