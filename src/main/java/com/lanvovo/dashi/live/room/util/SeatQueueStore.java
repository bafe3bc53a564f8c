package com.lanvovo.dashi.live.room.util;

import java.util.List;

/**
 * 麦序的存放处：按顺序存放排麦的座位
 */
public interface SeatQueueStore<T> {

    List<T> getAll();

    void setAll(List<T> items);

    void add(T item);

    boolean remove(T item);

    void move(int fromPosition, int toPosition);

    void clear();

    int size();
}
