package com.talvavan.lingjidashi.base.lib.common.listener;

/**
 * Told which item of a list the user picked.
 */
public interface SelectListener<T> {

    void onSelect(T item);
}
