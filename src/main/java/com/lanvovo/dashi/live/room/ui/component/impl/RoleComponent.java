package com.lanvovo.dashi.live.room.ui.component.impl;

import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

/**
 * 直播间角色判断：主播（老师）、助理（有管理权限的用户）、本地用户
 */
public class RoleComponent extends BaseRoomComponent {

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

    /**
     * uid 是否为本房间的主播
     */
    public boolean isTeacher(String uid) {
        IMRoomInfoModel roomInfo = getImRoomInfo();
        if (TextUtils.isEmpty(uid) || roomInfo == null || roomInfo.getHostInfo() == null) {
            return false;
        }
        return uid.equals(roomInfo.getHostInfo().getUid());
    }

    /**
     * uid 是否为当前用户且当前用户有管理权限（助理 / 房管）
     */
    public boolean isAssistant(String uid) {
        IMSendUserModel user = getCurrentUser();
        if (TextUtils.isEmpty(uid) || user == null || !uid.equals(user.getUid())) {
            return false;
        }
        return user.isHasManagerAuthority() || user.isAdminRole();
    }

    /**
     * 当前用户是否为主播
     */
    public boolean isHost() {
        return isTeacher(getLocalUserId());
    }

    public String getLocalUserId() {
        IMSendUserModel user = getCurrentUser();
        return user != null ? user.getUid() : null;
    }
}
