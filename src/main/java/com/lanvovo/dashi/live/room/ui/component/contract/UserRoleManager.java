package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 用户权限
 */
public interface UserRoleManager {

    boolean isBlocked(String uid);

    boolean isPraiseEnabled();
}
