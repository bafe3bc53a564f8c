package com.lanvovo.dashi.live.room.helper;

import java.util.List;

/**
 * A list container used as a queue and a stack: push and poll at the head, offer at the tail, and
 * item-wise access, replacement and swapping.
 */
public interface ListContainer<T> {

    void removeItem(T item);

    T poll();

    void push(T item);

    void pushAll(List<T> list);

    List<T> getAll();

    int getSize();

    T peekFirst();

    int indexOfItem(T item);

    void pollLast();

    void offer(T item);

    T getAt(int index);

    void insertAt(int index, T item);

    void replaceWith(List<T> item);

    void removeAt(int index);

    boolean hasItems();

    void swapItems(int fromPos, int toPos);
}
