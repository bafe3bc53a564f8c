package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.room.ui.component.contract.ComponentManager;
import com.lanvovo.dashi.live.room.ui.component.contract.IMicQueue;
import com.lanvovo.dashi.live.room.ui.component.contract.ISeatQueue;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatQueue;
import com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoleComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.TopBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.UserOperationComponent;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialog;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;

import io.reactivex.Observable;

/**
 * The host's ComponentManager: hands each part on to the registered component that does the work.
 */
class HostComponentManager implements ComponentManager, IMicQueue,
        ComponentManager.UserProfileComponent, ComponentManager.TeacherComponent {

    private final LiveRoomComponents host;

    HostComponentManager(LiveRoomComponents host) {
        this.host = host;
    }

    @Override
    public ISeatQueue getSeatQueue() {
        return host.findComponentOf(SeatQueue.class);
    }

    @Override
    public IMicQueue getMicQueue() {
        return this;
    }

    @Override
    public RoleComponent getRoleComponent() {
        return host.getComponent(RoleComponent.class);
    }

    @Override
    public LiveCoreComponent getLiveComponent() {
        return host.getComponent(LiveCoreComponent.class);
    }

    @Override
    public RoomController getUserCardComponent() {
        return host.getRoomController();
    }

    @Override
    public UserProfileComponent getUserProfileComponent() {
        return this;
    }

    @Override
    public TeacherComponent getTeacherComponent() {
        return host.getComponent(TopBarComponent.class) != null ? this : null;
    }

    // IMicQueue

    @Override
    public boolean isAdmin(String uid) {
        return host.getRoomProvider().getRoomManager().isAdmin(uid);
    }

    @Override
    public boolean isInQueue(String uid) {
        SeatQueue seatQueue = host.findComponentOf(SeatQueue.class);
        return seatQueue != null && seatQueue.isInQueue(uid);
    }

    // UserProfileComponent

    @Override
    public Observable<UserProfileDialog.ProfileResult> loadUserProfile(String applyId, boolean showDialog) {
        UserOperationComponent operation = host.getComponent(UserOperationComponent.class);
        if (operation == null) {
            return Observable.empty();
        }
        return operation.obtainSeatUpUserProfile2(applyId, showDialog)
                .map(question -> new UserProfileDialog.ProfileResult(question,
                        question.getQuestionInfo() != null ? question.getQuestionInfo().getNickname() : null));
    }

    // TeacherComponent

    @Override
    public void showTeacherInfo() {
        TopBarComponent topBar = host.getComponent(TopBarComponent.class);
        IMRoomInfoModel info = topBar != null ? topBar.getImRoomInfo() : null;
        if (info != null && info.getHostInfo() != null) {
            topBar.loadUserInfo(info.getHostInfo().getUid());
        }
    }
}
