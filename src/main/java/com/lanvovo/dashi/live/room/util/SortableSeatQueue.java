package com.lanvovo.dashi.live.room.util;

import java.util.List;

/**
 * 麦序队列：在存放处之上加队首操作和排序，每次变化告诉监听者（移动单独告诉，便于界面交换两行）
 */
public class SortableSeatQueue<T> {

    /**
     * Told when the queue changed (with the store) or when one entry moved.
     */
    public interface Listener<T> {

        void onChanged(SeatQueueStore<T> store);

        void onMoved(int fromPosition, int toPosition);
    }

    private final SeatQueueStore<T> store;
    private Listener<T> listener;

    public SortableSeatQueue(SeatQueueStore<T> store) {
        this.store = store;
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onChanged(store);
        }
    }

    public List<T> getAll() {
        return store.getAll();
    }

    public boolean isEmpty() {
        return store.size() == 0;
    }

    public int size() {
        return store.size();
    }

    public T peekFirst() {
        List<T> all = store.getAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public T pollFirst() {
        T first = peekFirst();
        if (first != null) {
            store.remove(first);
            notifyChanged();
        }
        return first;
    }

    public void add(T item) {
        store.add(item);
        notifyChanged();
    }

    public void remove(T item) {
        if (store.remove(item)) {
            notifyChanged();
        }
    }

    public void move(int fromPosition, int toPosition) {
        store.move(fromPosition, toPosition);
        if (listener != null) {
            listener.onMoved(fromPosition, toPosition);
        }
    }

    public void replaceAll(List<T> items) {
        store.setAll(items);
        notifyChanged();
    }

    /**
     * Replaces the entries without telling the listener (the caller redraws itself).
     */
    public void setAll(List<T> items) {
        store.setAll(items);
    }

    /**
     * Tells the listener again about the current entries.
     */
    public void refresh() {
        notifyChanged();
    }

    public void clear() {
        store.clear();
        notifyChanged();
    }
}
