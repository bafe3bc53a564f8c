package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;

/**
 * 房间的数据仓：直播数据（LiveRoomViewModel）和打赏/推荐的冷却时间（RoomUserViewModel），
 * 都取自当前的 LiveRoomManager。
 */
public class RoomDataStore {

    public LiveRoomViewModel getLiveDataStore() {
        return LiveRoomManager.getInstance().getLiveRoomViewModel();
    }

    public RoomUserViewModel getRewardDataStore() {
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }
}
