package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.contract.ApplyDoneCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomBlackList;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHostInfo;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomManager;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomProvider;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomToast;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatQueue;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * The host's RoomProvider: each part works on the room's shared view model and hands on to the
 * room controller and the seat queue component where those do the work.
 */
class HostRoomProvider implements RoomProvider, RoomToast, RoomManager, RoomBlackList, RoomHostInfo,
        RoomManager.TeacherNavigator, RoomManager.StatisticsManager,
        RoomProvider.SeatApplyComponent, RoomProvider.LiveInfoComponent, RoomProvider.SeatQueueActions,
        RoomProvider.SeatViewComponent, RoomProvider.RewardComponent, RoomProvider.TarotComponent {

    private static final String TAG = "HostRoomProvider";

    private final LiveRoomComponents host;
    private boolean applyClicked;

    HostRoomProvider(LiveRoomComponents host) {
        this.host = host;
    }

    private Context context() {
        return host.getContext();
    }

    private LiveRoomViewModel viewModel() {
        return LiveRoomManager.getInstance().getLiveRoomViewModel();
    }

    private IMRoomInfoModel roomInfo() {
        RoomInformationModel information = viewModel().getRoomInformationLiveData();
        return information != null ? information.getRoomInfo() : null;
    }

    private IMSendUserModel currentUser() {
        return viewModel().getCurrentUserLiveData();
    }

    @Override
    public RoomToast getRoomToast() {
        return this;
    }

    @Override
    public SeatApplyComponent getSeatApplyComponent() {
        return this;
    }

    @Override
    public RoomManager getRoomManager() {
        return this;
    }

    @Override
    public LiveInfoComponent getLiveInfoComponent() {
        return this;
    }

    @Override
    public SeatQueueActions getSeatQueueComponent() {
        return this;
    }

    @Override
    public RoomBlackList getBlackList() {
        return this;
    }

    @Override
    public SeatViewComponent getSeatViewComponent() {
        return this;
    }

    @Override
    public RewardComponent getRewardComponent() {
        return this;
    }

    @Override
    public TarotComponent getTarotComponent() {
        return this;
    }

    // RoomToast

    @Override
    public void showPriceDialog(String price, PriceConfirmCallback callback) {
        ConfirmDialog2 dialog = new ConfirmDialog2(context(), host.getLifecycleOwner());
        dialog.setTitleText(context().getString(R.string.base_tip_title));
        dialog.setContentText(context().getString(R.string.live_room_seat_price_tip, price));
        dialog.setOnButtonClickListener(new ConfirmDialog2.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public void goLogin() {
        Router.navigate("/login/login");
    }

    @Override
    public void showForbidSpeak() {
        ToastUtil.showToast(context(), R.string.live_room_forbid_speak_tip);
    }

    @Override
    public void showSeatUpMenu() {
        ToastUtil.showToast(context(), R.string.live_room_already_seat_up);
    }

    @Override
    public Observable<Boolean> showUserCard(String uid, boolean isSeatUpUser) {
        RoomController controller = host.getRoomController();
        if (controller == null) {
            return Observable.just(false);
        }
        return controller.requestUserCard(uid, isSeatUpUser);
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(context(), message);
        }
    }

    // RoomManager

    @Override
    public void setApplyClicked() {
        applyClicked = true;
    }

    @Override
    public boolean isApplyClicked() {
        return applyClicked;
    }

    /**
     * Loads the seat list again and shares it as part of the room information.
     */
    @Override
    public void refreshQueue() {
        SeatQueue seatQueue = host.findComponentOf(SeatQueue.class);
        IMRoomInfoModel info = roomInfo();
        if (seatQueue == null || info == null) {
            return;
        }
        seatQueue.requestSeatList(info)
                .compose(RxSchedulerUtil.ioToMain())
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model) && model.getData() != null) {
                        RoomInformationModel information = viewModel().getRoomInformationLiveData();
                        if (information != null) {
                            information.setSeatList(model.getData());
                            viewModel().shareRoomInformation(information);
                        }
                    }
                }, RxUtil.ignoreError());
    }

    /**
     * The host, and the current user when holding manager authority, manage the room.
     */
    @Override
    public boolean isAdmin(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        IMRoomInfoModel info = roomInfo();
        if (info != null && info.getHostInfo() != null && uid.equals(info.getHostInfo().getUid())) {
            return true;
        }
        IMSendUserModel user = currentUser();
        return user != null && uid.equals(user.getUid()) && (user.isHasManagerAuthority() || user.isAdminRole());
    }

    @Override
    public void checkManager(String uid) {
        IMRoomInfoModel info = roomInfo();
        if (info == null || TextUtils.isEmpty(uid)) {
            return;
        }
        viewModel().getRoomUserStatus(getClass().getName(), info.getId(), uid)
                .compose(RxSchedulerUtil.ioToMain())
                .subscribe(RxUtil.emptyConsumer(), RxUtil.ignoreError());
    }

    @Override
    public TeacherNavigator getTeacherNavigator() {
        return this;
    }

    @Override
    public StatisticsManager getStatisticsManager() {
        return this;
    }

    @Override
    public RoomHostInfo getRoomHostInfo() {
        return this;
    }

    /**
     * Opens the teacher's home page (user center).
     */
    @Override
    public void openTeacherInfo(String uid) {
        UCenterService service = (UCenterService) Router.navigate("/ucenters/main");
        if (service != null && !TextUtils.isEmpty(uid)) {
            service.goUCenter(uid);
        }
    }

    @Override
    public void onEvent(StatisticsourceModel model) {
        EventTracker.onEvent(model.getSource(), model.getSourcecn());
    }

    /**
     * The room's microphone is off (the mic state says so, or no mic is on at all).
     */
    @Override
    public boolean isMicOff() {
        IMControlmicModel micState = viewModel().getMicStateLiveData();
        return micState != null ? micState.closeMic() : !LiveRoomManager.getInstance().isMicOn();
    }

    // RoomBlackList: the users on the room's seats

    @Override
    public boolean isInList(String uid) {
        RoomInformationModel information = viewModel().getRoomInformationLiveData();
        IMSeatListModel seatList = information != null ? information.getSeatList() : null;
        if (seatList == null || seatList.getSitUserList() == null || TextUtils.isEmpty(uid)) {
            return false;
        }
        List<IMOutSitModel> users = seatList.getSitUserList();
        for (IMOutSitModel user : users) {
            if (user != null && uid.equals(user.getUid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        RoomInformationModel information = viewModel().getRoomInformationLiveData();
        IMSeatListModel seatList = information != null ? information.getSeatList() : null;
        return seatList != null && seatList.getSitUserList() != null ? seatList.getSitUserList().size() : 0;
    }

    // SeatApplyComponent

    @Override
    public void dismissDialog() {
        applyClicked = false;
    }

    // LiveInfoComponent

    @Override
    public LiveTypeEnum getLiveType() {
        IMRoomInfoModel info = roomInfo();
        return info != null && info.getIsTarot() == 1 ? LiveTypeEnum.TAROT : LiveTypeEnum.NORMAL;
    }

    // SeatQueueActions

    /**
     * Leaves the seat queue: the apply is withdrawn (takeUserKickOutSeatQueue with the queue flag).
     */
    @Override
    public Observable<HttpModel> quitQueue(String nickname, String avatar, String applyId) {
        IMRoomInfoModel info = roomInfo();
        IMSendUserModel user = currentUser();
        if (info == null || user == null) {
            return Observable.empty();
        }
        String hostUid = info.getHostInfo() != null ? info.getHostInfo().getUid() : "";
        return viewModel().takeUserKickOutSeatQueue(info.getId(), hostUid, applyId, user.getUid(), true, 0)
                .compose(RxSchedulerUtil.ioToMain());
    }

    // SeatViewComponent

    @Override
    public boolean isSeatViewEnabled() {
        return host.findComponentOf(SeatQueue.class) != null;
    }

    // RewardComponent

    @Override
    public void trackReward(StatisticsourceModel model, IMUserRewardCoinModel rewardInfo) {
        HashMap<String, String> params = EventTracker.createParams(2);
        IMRoomInfoModel info = roomInfo();
        params.put("l_id", info != null ? info.getId() : "");
        params.put("reward", rewardInfo != null ? String.valueOf(rewardInfo.getCoin()) : "");
        EventTracker.onEvent(model.getSource(), model.getSourcecn(), params);
    }

    // TarotComponent

    @Override
    public void applyTarotSeat(String source, String issue, ApplySeatModel seatModel, ApplyDoneCallback callback) {
        IMRoomInfoModel info = roomInfo();
        if (info == null || seatModel == null) {
            return;
        }
        seatModel.setIssue(issue);
        viewModel().applySeatup(info.getId(), seatModel)
                .compose(RxSchedulerUtil.ioToMain())
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model)) {
                        callback.onDone();
                    } else {
                        showToast(model.getMsg());
                    }
                }, RxUtil.ignoreError());
    }
}
