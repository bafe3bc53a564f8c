package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 宿主持有的踢出请求（EmptyRoomComponent 只以它作返回类型）
 */
public interface KickOutRequest {

    /**
     * The room's view model, through which the tool box's requests go.
     */
    default com.lanvovo.dashi.live.room.LiveRoomViewModel getRequest() {
        return com.lanvovo.dashi.live.room.LiveRoomManager.getInstance().getLiveRoomViewModel();
    }
}
