package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import io.reactivex.ObservableSource;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.live.room.ui.dialog.base.TipDialog;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import io.reactivex.Observable;

/**
 * 直播间流程控制（RoomTipComponent 实现）：余额不足、上座邀请、下座、踢出、提示、关注主播、连线、资料卡、打赏、分享。
 * 宿主的叫法以 default 方法对到组件自己的方法上；纯事件钩子默认不处理。
 */
public interface RoomController extends RoomComponent {

    void showMoneyGoneDialog(String message);

    void onInviteSit(IMInviteSitModel model, InviteSitCallback callback);

    void onOutSit(IMOutSitModel model);

    void showKickOutTip();

    void showAlertTip(String message);

    void cancelLiveNotification();

    Observable<Boolean> followHost();

    void onFreeConnectApply(IMFreeConnectModel model);

    void showReward(StatisticsourceModel model, boolean withApplyId, String applyId);

    void showConnectEndDialog(IMPaidConnectModel model);

    void refreshSeatUpHandler();

    Observable<Boolean> showUserCard(String uid, boolean actionResult);

    void onCallTipsPop(IMCallTipsPopModel model);

    void shareRoom();

    void onUserRoleShared(UserRoleEnum role);

    void releaseDelegate();

    Observable<Boolean> checkCloseRoom();

    void startDelegate();

    void showSeatUpHandler();

    ObservableSource<Boolean> exitRoom(boolean leaveLastPage);

    void showLiveNotification(LiveCurrentModel liveCurrentInfoModel);

    void onServerPayFail(IMServerCardModel model);

    void confirmLeaveSeat();

    Observable<TipDialog.Result> showRoomStatusDialog(int status);

    void onBaZiChartClick();

    boolean showFreeGiftExitTip();

    void pauseDelegate();

    Observable<Boolean> quitRoom();

    void dismissNewCallDialog();

    void goLoginByService();

    void onRoomInformation(RoomInformationModel roomInformation);

    void quitAndFinish();

    void openFreeConsultRoom(String id);

    void addPopularity(int giftValue);

    void leaveSeat();

    void handleConsultOrder(String consultThirdOrderId);

    Observable<Boolean> followUser(String uid, boolean isDialogFollow);

    void onServerPaySuccess(IMServerCardModel model);

    void goLogin();

    void goUCenter(String uid);

    void onUserVocCall(IMUserVocCallInstructModel instructModel);

    void quitSilently();

    Observable<TipDialog.Result> showKickedOutDialog();

    void refreshDelegate();

    void hangUpCall();

    /**
     * Checks the user's free time and balance for a paid seat before listener applies.
     */
    void applyForSeat(String priceText, ApplyForSeatComponent.SeatApplyListener listener);

    /**
     * The holder of the room's requests, for the tool box's data sources.
     */
    default RoomRequestHolder getRequestHolder() {
        return new RoomRequestHolder() {
        };
    }

    /**
     * Whether the current user may use the mic: the last mic control event was not "off".
     */
    default RoomSettings getRoomSettings() {
        return () -> {
            com.lanvovo.dashi.livestream.model.IMControlmicModel micState =
                    com.lanvovo.dashi.live.room.LiveRoomManager.getInstance().getLiveRoomViewModel().getMicStateLiveData();
            return micState == null || !micState.closeMic();
        };
    }

    default DeviceStateHolder getDeviceState() {
        return LiveRoomComponents.getInstance().getToolActions().getDeviceState();
    }

    default ToolActions.SeatActions getBottomBar() {
        return LiveRoomComponents.getInstance().getToolActions().getSeatActions();
    }

    default ToolActions.SeatActions getSeatUpManager() {
        return LiveRoomComponents.getInstance().getToolActions().getSeatActions();
    }

    default ToolActions.SeatActions getUserService() {
        return LiveRoomComponents.getInstance().getToolActions().getSeatActions();
    }

    default ToolActions.ChatActions getChatActions() {
        return LiveRoomComponents.getInstance().getToolActions().getChatActions();
    }

    default ToolActions.RoomToolActions getRoomActions() {
        return LiveRoomComponents.getInstance().getToolActions().getRoomActions();
    }

    default ToolActions.LiveActions getLiveActions() {
        return LiveRoomComponents.getInstance().getToolActions().getLiveActions();
    }

    default ToolActions.AnchorActions getAnchorActions() {
        return LiveRoomComponents.getInstance().getToolActions().getAnchorActions();
    }

    default void showNotEnough(String content) {
        showMoneyGoneDialog(content);
    }

    default void showInviteSit(IMInviteSitModel model, InviteSitCallback callback) {
        onInviteSit(model, callback);
    }

    default void kickOut() {
        showKickOutTip();
    }

    default void showAlert(String message) {
        showAlertTip(message);
    }

    default void onLiveOver() {
        cancelLiveNotification();
    }

    default void onFreeConnect(IMFreeConnectModel model) {
        onFreeConnectApply(model);
    }

    default void reportStatistics(StatisticsourceModel model, boolean withApplyId, String applyId) {
        showReward(model, withApplyId, applyId);
    }

    default void onPaidConnect(IMPaidConnectModel model) {
        showConnectEndDialog(model);
    }

    default void refreshPaidState() {
        refreshSeatUpHandler();
    }

    default Observable<Boolean> requestUserCard(String uid, boolean fromSeat) {
        return showUserCard(uid, fromSeat);
    }

    default void showCallTipsPop(IMCallTipsPopModel model) {
        onCallTipsPop(model);
    }

    default void trackShare() {
        shareRoom();
    }

    default void shareUserRole(UserRoleEnum role) {
        onUserRoleShared(role);
    }

    default void onLoadStart() {
    }

    default void onRootTouch(int action) {
    }

    default void onVocInstruct() {
    }
}
