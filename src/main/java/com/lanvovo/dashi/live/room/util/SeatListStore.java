package com.lanvovo.dashi.live.room.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A SeatQueueStore kept in a list; getAll hands out a copy, so callers cannot change the order.
 */
public class SeatListStore<T> implements SeatQueueStore<T> {

    private final List<T> items = new ArrayList<>();

    @Override
    public List<T> getAll() {
        return new ArrayList<>(items);
    }

    @Override
    public void setAll(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    @Override
    public void add(T item) {
        items.add(item);
    }

    @Override
    public boolean remove(T item) {
        return items.remove(item);
    }

    /**
     * Moves one entry; positions outside the list are ignored.
     */
    @Override
    public void move(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public int size() {
        return items.size();
    }
}
