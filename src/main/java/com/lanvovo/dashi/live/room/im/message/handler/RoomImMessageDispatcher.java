/*
 * Listens to the room's IM event stream and turns each incoming message into an action on a
 * message view model. A message is dropped unless it carries a payload, a sender, room data with a
 * host uid and a current user. Surviving messages are tagged with whether the current user sent
 * them and whether the current user is the host. The addressee check and the foreground screen
 * check come next. Invite-to-seat, kick-out, end-of-live and alert payloads then each go to their
 * own view model handler.
 */
package com.lanvovo.dashi.live.room.im.message.handler;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.im.message.RoomMessageViewModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.observer.IMMessageObserver;
import com.lanvovo.dashi.livestream.service.ImEventService;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
public class RoomImMessageDispatcher implements RoomComponent {

    /**
     * Built in the constructor as a MessageHandlerViewModel and shared by the subscription
     * callbacks and handleMessage.
     */
    private RoomMessageViewModel messageViewModel;

    CallService callService = (CallService) RouterUtils.navigate("/calls/main");

    /**
     * Taken once from the LiveService2 singleton when the dispatcher is created; its message
     * observable drives all dispatching.
     */
    private ImEventService imEventService = LiveService2.getInstance().getImEventService();

    public RoomImMessageDispatcher(LifecycleOwner lifecycleOwner) {
        messageViewModel = new MessageHandlerViewModel(lifecycleOwner);

        // The subscription starts as soon as the dispatcher is built, runs through the ioToMain
        // transformer, and is tied to the given owner through bindLifecycle.
        imEventService.getMessageObservable()
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(lifecycleOwner))
                .subscribe(new IMMessageObserver() {
                    @Override
                    protected void onMessage(IMMessageInfoModel message) {
                        // Messages from this stream always pass fromHistory as false, so every one
                        // of them goes through the addressee check in handleMessage.
                        handleMessage(message, false);
                    }

                    @Override
                    protected void onEmpty() {
                        messageViewModel.clearMessages();
                    }
                });
    }

    /**
     * Passing fromHistory as true skips the addressee and coin-only path and goes straight to the
     * foreground check and dispatch.
     */
    private void handleMessage(IMMessageInfoModel messageInfoModel, boolean fromHistory) {
        IIMBaseModel msgModel = messageInfoModel.getMsgInfo();
        IMSendUserModel sendUser = messageInfoModel.getUserInfo();
        if (msgModel == null) {
            return;
        }
        if (sendUser == null) {
            return;
        }

        // The sender must be attached before setSelf below, which reads the uid back from the
        // payload.
        msgModel.setSendUser(sendUser);

        LiveRoomViewModel liveRoomViewModel = getLiveRoomViewModel();

        if (liveRoomViewModel.getRoomInformationLiveData() == null) {
            return;
        }

        IMRoomInfoModel roomInfo = getRoomInfo();

        IMSendUserModel currentUser = getCurrentUser();

        if (currentUser == null) {
            return;
        }

        if (roomInfo.getHostInfo() == null || TextUtils.isEmpty(roomInfo.getHostInfo().getUid())) {
            return;
        }
        // Example: if the current uid and the sender uid are both "u1", the payload is marked as
        // the user's own.
        msgModel.setSelf(currentUser.getUid().equals(msgModel.getSendUser().getUid()));

        // This flag describes the viewer, not the sender: it is true whenever the current user is
        // the room's host, whoever sent the message.
        msgModel.setHost(roomInfo.getHostInfo().getUid().equals(currentUser.getUid()));

        // Messages not meant for this user only update the stored coin count
        if (!fromHistory && !isMessageForMe(messageInfoModel)) {
            if (msgModel instanceof IMUserCoinModel) {
                LoginPrefs.setIngot(((IMUserCoinModel) msgModel).getCoinNum());
            }
            return;
        }

        Activity currentActivity = Router.getInstance().getCurrentActivity();

        // The live room screen handles these messages itself while it is in front
        if (currentActivity != null && currentActivity.getClass().getName().equals("com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity")) {
            return;
        }

        // Only the first uid in the target list becomes the invitee; with no targets the invitee
        // is left unset. The second handler argument is passed as null.
        if (msgModel instanceof IMInviteSitModel) {
            IMInviteSitModel sitModel = (IMInviteSitModel) msgModel;
            IMToUserModel toUserInfo = messageInfoModel.getToUserInfo();
            if (toUserInfo != null && toUserInfo.getList() != null && !toUserInfo.getList().isEmpty()) {
                sitModel.setInviteUserId(messageInfoModel.getToUserInfo().getList().get(0));
            }
            messageViewModel.handleInviteSit(sitModel, null);
        } else if (msgModel instanceof IMKickOutModel) {
            messageViewModel.handleKickOut();
        } else if (msgModel instanceof IMOverLiveModel) {
            messageViewModel.handleOverLive();
        } else if (msgModel instanceof IMAlertMsgModel) {
            IMAlertMsgModel alertModel = (IMAlertMsgModel) msgModel;
            messageViewModel.handleAlert(alertModel);

        }

    }

    /**
     * A session whose peer differs from the room's IM group id rejects the message, and a missing
     * session does not. A missing or empty target list counts as addressed to everyone. Otherwise
     * the current uid must appear in the list: with targets ["u1","u2"], user "u2" gets true and
     * "u3" gets false.
     */
    private boolean isMessageForMe(IMMessageInfoModel messageInfoModel) {
        IMSessionInfoModel sessionModel = messageInfoModel.getSessionInfo();

        IMRoomInfoModel roomInfo = getRoomInfo();

        if (sessionModel != null && !roomInfo.getImGroupId().equals(sessionModel.getPeer())) {
            return false;
        }

        IMToUserModel toUserInfo = messageInfoModel.getToUserInfo();

        String currentUid = getCurrentUser().getUid();
        if (toUserInfo == null || toUserInfo.getList() == null || toUserInfo.getList().isEmpty()) {
            return true;
        }

        for (String s : toUserInfo.getList()) {
            if (s.equals(currentUid)) {
                return true;
            }
        }

        return false;
    }
}
