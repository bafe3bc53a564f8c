package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoleComponent;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialog;

import io.reactivex.Observable;

/**
 * 当前问题区域要用到的其他组件（宿主提供）
 */
public interface ComponentManager {

    interface UserProfileComponent {
        /**
         * Loads the seat-up profile of an apply; showDialog tells whether it is shown to the user.
         */
        Observable<UserProfileDialog.ProfileResult> loadUserProfile(String applyId, boolean showDialog);
    }

    interface TeacherComponent {
        void showTeacherInfo();
    }

    ISeatQueue getSeatQueue();

    IMicQueue getMicQueue();

    RoleComponent getRoleComponent();

    LiveCoreComponent getLiveComponent();

    RoomController getUserCardComponent();

    UserProfileComponent getUserProfileComponent();

    TeacherComponent getTeacherComponent();
}
