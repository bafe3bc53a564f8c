package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * Told which item was tapped.
 */
public interface ItemCallback<T> {
    void onItemClick(T item);
}
