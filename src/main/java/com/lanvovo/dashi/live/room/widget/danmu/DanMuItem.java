package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * One queued danmu and the data it shows.
 */
public class DanMuItem<T> {

    private final T data;

    public DanMuItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
