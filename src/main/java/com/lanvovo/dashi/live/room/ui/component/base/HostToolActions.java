package com.lanvovo.dashi.live.room.ui.component.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.contract.DeviceStateHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.IViewComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.LiveRoomImCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.ToolActions;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.PermissionUtils;

import io.reactivex.Observable;

/**
 * The host's ToolActions: each tool hands on to the component or page that does the work.
 */
class HostToolActions implements ToolActions, DeviceStateHolder, ToolActions.ChatActions, ToolActions.SeatActions,
        ToolActions.RoomToolActions, ToolActions.LiveActions, ToolActions.AnchorActions {

    private static final int REQUEST_RECORD = 0x52;

    private final LiveRoomComponents host;
    private boolean beautifyActive;
    private boolean seatUpEnabled = true;

    HostToolActions(LiveRoomComponents host) {
        this.host = host;
    }

    private IMRoomInfoModel roomInfo() {
        RoomInformationModel information = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
        return information != null ? information.getRoomInfo() : null;
    }

    private Activity activity() {
        Context context = host.getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Shows a dialog fragment registered under path (the newcomer list) over the room.
     */
    private void showDialogRoute(String path, Bundle bundle) {
        Object fragment = Router.navigate(path, bundle);
        Activity activity = activity();
        if (fragment instanceof DialogFragment && activity instanceof FragmentActivity) {
            ((DialogFragment) fragment).show(((FragmentActivity) activity).getSupportFragmentManager(), path);
        }
    }

    private Bundle roomBundle() {
        Bundle bundle = new Bundle();
        IMRoomInfoModel info = roomInfo();
        if (info != null) {
            bundle.putString("extra_l_id", info.getId());
            bundle.putString("extra_t_uid", info.getUid());
            bundle.putString("extra_live_id", info.getLiveId());
            bundle.putString("extra_im_group_id", info.getImGroupId());
        }
        return bundle;
    }

    @Override
    public DeviceStateHolder getDeviceState() {
        return this;
    }

    @Override
    public SeatActions getSeatActions() {
        return this;
    }

    // SeatActions

    @Override
    public void setSeatUpEnabled(boolean enabled) {
        seatUpEnabled = enabled;
    }

    /**
     * Opens the seat apply flow of the room, unless seat-up is switched off.
     */
    @Override
    public void showEntry() {
        ApplyForSeatComponent apply = host.getComponent(ApplyForSeatComponent.class);
        if (seatUpEnabled && apply != null) {
            apply.performApplyClick();
        }
    }

    @Override
    public Observable<Boolean> queryUserStatus(String uid, boolean fromSeat) {
        RoomController controller = host.getRoomController();
        return controller != null ? controller.requestUserCard(uid, fromSeat) : Observable.just(false);
    }

    @Override
    public ChatActions getChatActions() {
        return this;
    }

    @Override
    public RoomToolActions getRoomActions() {
        return this;
    }

    @Override
    public LiveActions getLiveActions() {
        return this;
    }

    @Override
    public AnchorActions getAnchorActions() {
        return this;
    }

    // DeviceStateHolder

    @Override
    public boolean isSelfCameraOn() {
        LiveCoreComponent core = host.getComponent(LiveCoreComponent.class);
        return core != null && core.isCameraEnabled();
    }

    @Override
    public boolean isCameraOn() {
        return LiveRoomManager.getInstance().isCameraOn();
    }

    @Override
    public boolean isMicOn() {
        return LiveRoomManager.getInstance().isMicOn();
    }

    @Override
    public void openCamera() {
        LiveCoreComponent core = host.getComponent(LiveCoreComponent.class);
        if (core != null) {
            core.enableCamera();
        }
    }

    // ChatActions

    @Override
    public void openChatPanel() {
        IViewComponent view = host.findComponentOf(IViewComponent.class);
        if (view != null) {
            view.openChatList();
        }
    }

    @Override
    public void showNewcomerList() {
        showDialogRoute("/live/new_user", roomBundle());
    }

    // RoomToolActions

    @Override
    public void openUserConnect() {
        LiveNavigator.showRoomUser(activity(), roomInfo(), UserManagerTypeEnum.SEAT_UP_USER);
    }

    @Override
    public void openMicPermission() {
        PermissionUtils.requestPermission(host.getContext(), REQUEST_RECORD);
    }

    @Override
    public void openRecharge() {
        Router.navigate("/pay/ingot_recharge");
    }

    // LiveActions

    @Override
    public void openSeatList() {
        LiveNavigator.showRoomUser(activity(), roomInfo(), UserManagerTypeEnum.SEAT_UP_USER);
    }

    @Override
    public void openAssistant() {
        Router.navigate("/live/manage/list", roomBundle());
    }

    @Override
    public void setPhotoMode(boolean takePhoto) {
        LiveRoomImCallback im = host.findComponentOf(LiveRoomImCallback.class);
        if (im != null) {
            im.pickAndSendImages(takePhoto);
        }
    }

    @Override
    public void inviteTeacher() {
        Router.navigate("/live/pk_teacher_list");
    }

    @Override
    public void openUserInvite(String uid) {
        showDialogRoute("/live/new_user", roomBundle());
    }

    // AnchorActions

    @Override
    public void setBeautifyActive(boolean active) {
        beautifyActive = active;
    }

    @Override
    public boolean isBeautifyActive() {
        return beautifyActive;
    }

    @Override
    public void showTeacherInvite(Context context, String teacherUid, String liveId, Runnable onInvited) {
        Router.navigate("/live/pk_teacher_list");
        if (onInvited != null) {
            onInvited.run();
        }
    }
}
