package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 上座申请提交完成
 */
public interface ApplyDoneCallback {

    void onDone();
}
