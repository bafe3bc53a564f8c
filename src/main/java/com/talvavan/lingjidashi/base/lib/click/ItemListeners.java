package com.talvavan.lingjidashi.base.lib.click;

/**
 * 列表项的点击回调
 */
public final class ItemListeners {

    private ItemListeners() {
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
