package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 房间的黑名单（被主播拉黑的用户）
 */
public interface RoomBlackList {

    boolean isInList(String uid);

    int getCount();
}
