package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;

/**
 * 房间状态：房间信息更新后，推导出房间模式、直播状态和当前用户的基本角色，发给所有组件
 */
public class RoomStateComponent extends BaseRoomComponent {

    private int lastStatus = -1;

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

    public void refreshRoomState() {
        IMRoomInfoModel info = getImRoomInfo();
        if (info == null) {
            return;
        }
        // the components learn the user's role on the room's first refresh
        boolean firstRefresh = lastStatus == -1;
        RoomModeEnum mode = info.isVideoLive() ? RoomModeEnum.VIDEO : RoomModeEnum.AUDIO;
        if (getRoomMode() != mode) {
            getRoomViewModel().shareRoomMode(mode);
        }
        if (lastStatus != info.getStatus()) {
            lastStatus = info.getStatus();
            for (LiveStatusEnum status : LiveStatusEnum.values()) {
                if (status.getCode() == info.getStatus()) {
                    getRoomViewModel().shareRoomStateLiveData(status);
                }
            }
        }
        UserRoleEnum role = resolveRole();
        UserRoleState current = getRoomStatus();
        // 排麦、上座角色由座位消息决定，这里只在基本角色变化时更新
        if (firstRefresh || current == null || (isBaseRole(current.getRole()) && current.getRole() != role)
                || role == UserRoleEnum.TEACHER && current.getRole() != role) {
            getRoomViewModel().shareUserRole(new UserRoleState(role));
        }
    }

    private UserRoleEnum resolveRole() {
        if (!isLoggedIn()) {
            return UserRoleEnum.VISITOR;
        }
        IMSendUserModel user = getCurrentUser();
        if (user != null && isRoomOpen()) {
            return UserRoleEnum.TEACHER;
        }
        return UserRoleEnum.NORMAL_USER;
    }

    private static boolean isBaseRole(UserRoleEnum role) {
        return role == UserRoleEnum.VISITOR || role == UserRoleEnum.NORMAL_USER;
    }
}
