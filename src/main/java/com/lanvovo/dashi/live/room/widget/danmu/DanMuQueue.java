package com.lanvovo.dashi.live.room.widget.danmu;

import java.util.LinkedList;

/**
 * First-in first-out queue of danmu waiting for a free road.
 */
public class DanMuQueue {

    private final LinkedList<DanMuItem<?>> items = new LinkedList<>();

    public void enqueue(DanMuItem<?> item) {
        if (item != null) {
            items.addLast(item);
        }
    }

    public void add(DanMuItem<?> item) {
        enqueue(item);
    }

    /**
     * The oldest item, taken off the queue, or null when it is empty.
     */
    public DanMuItem<?> poll() {
        return items.pollFirst();
    }

    public boolean hasNext() {
        return !items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }
}
