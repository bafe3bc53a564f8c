package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import oms.mmc.util.LogUtils;

/**
 * 调试组件：把房间信息与角色的变化写进日志
 */
public class DebugComponent extends BaseRoomComponent {

    private static final String TAG = "LiveRoomDebug";

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformationModel) {
        if (roomInformationModel != null && roomInformationModel.getRoomInfo() != null) {
            LogUtils.logInfo(TAG, "room " + roomInformationModel.getRoomInfo().getId()
                    + " status " + roomInformationModel.getRoomInfo().getStatus());
        }
    }

    @Override
    public void onUserRoleChanged(UserRoleState state) {
        if (state != null) {
            LogUtils.logInfo(TAG, "role " + state.getRole());
        }
    }
}
