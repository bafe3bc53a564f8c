package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 宿主持有的房间请求入口：getRequest 给出房间的 view model（EmptyRoomComponent 只以它作返回类型）
 */
public interface RoomRequestHolder {

    /**
     * The room's view model, through which the tool box's requests go.
     */
    default com.lanvovo.dashi.live.room.LiveRoomViewModel getRequest() {
        return com.lanvovo.dashi.live.room.LiveRoomManager.getInstance().getLiveRoomViewModel();
    }
}
