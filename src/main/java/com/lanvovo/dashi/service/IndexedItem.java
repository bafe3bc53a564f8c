package com.lanvovo.dashi.service;

/**
 * An item of a list together with its index in that list.
 */
public class IndexedItem<T> {

    private final T item;
    private final int position;

    public IndexedItem(T item, int position) {
        this.item = item;
        this.position = position;
    }

    public T getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
