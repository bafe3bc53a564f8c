package com.lanvovo.dashi.live.room.ui.component.contract;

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
public interface RoomController {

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
