package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 直播间关注数据
 */
public interface RoomDataHolder {

    boolean isFollowAllowed();

    void setFollowStatus(boolean follow, String roomId);
}
