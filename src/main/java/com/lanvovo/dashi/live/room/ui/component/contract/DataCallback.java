package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 数据回调
 */
public interface DataCallback<T> {

    void onData(T data);
}
