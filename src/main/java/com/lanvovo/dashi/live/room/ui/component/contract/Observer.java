package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaView;

/**
 * 顶部栏：主播信息区域（TopBarComponent 实现）
 */
public interface Observer {

    void loadUserInfo(String uid);

    void showHostCard();

    void updateMicState(boolean isOpen, boolean isPause, boolean isReconnect);

    void releaseAreaInfo();

    void onAreaDetached();

    void onRoomInfoUpdated_clear();

    void setAreaCallback(RoomInfoAreaView.Callback callback);
}
