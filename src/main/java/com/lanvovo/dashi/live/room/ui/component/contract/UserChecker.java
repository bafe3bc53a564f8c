package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 用户身份检查
 */
public interface UserChecker {

    boolean isHost(String uid);

    boolean canAddPopularity();
}
