package com.talvavan.lingjidashi.base.lib.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binder base of the lists; the same as RItemViewBinder (routes injected on creation).
 */
public abstract class BaseItemBinder<T, VH extends RecyclerView.ViewHolder> extends RItemViewBinder<T, VH> {
}
