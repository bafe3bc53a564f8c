package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 上座邀请处理完成的回调
 */
public interface InviteSitCallback {

    void onInviteSitHandled();
}
