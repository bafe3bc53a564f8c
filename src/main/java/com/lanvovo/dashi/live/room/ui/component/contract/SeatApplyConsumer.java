package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 上座申请成功后拿到的结果
 */
public interface SeatApplyConsumer<T> {

    void accept(T result);
}
