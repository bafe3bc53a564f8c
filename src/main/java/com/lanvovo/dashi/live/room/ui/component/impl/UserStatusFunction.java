package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.ui.component.contract.MicComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomUserPermission;
import com.lanvovo.dashi.live.room.ui.dialog.UserCardAction;
import com.lanvovo.dashi.live.room.ui.dialog.UserCardDialog;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns the tapped user's status into the user card: the card is shown with what the current
 * user may do to that user, and each tap on it is handled by RoomTipComponent.handleUserAction.
 * The Boolean emitted is the outcome of the action; a closed card emits false. With actionResult
 * false the card is closed after the first action.
 */
class UserStatusFunction implements Function<HttpModel<RoomUserStatusModel>, ObservableSource<Boolean>> {

    final RoomTipComponent component;
    final String uid;
    final IMRoomInfoModel roomInfo;
    final UserRoleState ownRoleState;
    final boolean actionResult;

    UserStatusFunction(RoomTipComponent component, String uid, IMRoomInfoModel roomInfo,
                       UserRoleState ownRoleState, boolean actionResult) {
        this.component = component;
        this.uid = uid;
        this.roomInfo = roomInfo;
        this.ownRoleState = ownRoleState;
        this.actionResult = actionResult;
    }

    @Override
    public ObservableSource<Boolean> apply(HttpModel<RoomUserStatusModel> response) throws Exception {
        if (response == null || response.getData() == null) {
            return Observable.just(false);
        }
        final RoomUserStatusModel userStatus = response.getData();
        final RoomUserPermission permission = new Permission();
        UserCardDialog.CardConfig config = component.buildSeatState(permission, userStatus, uid);
        RoomUserStatusModel.BaseInfoBean baseInfo = userStatus.getBaseInfo();

        UserCardDialog.Builder builder = new UserCardDialog.Builder()
                .setUid(uid)
                .setRoomId(roomInfo.getId())
                .setShowFollow(!config.isCurrentUser())
                .setShowReport(!config.isCurrentUser());
        if (baseInfo != null) {
            builder.setAvatar(baseInfo.getAvatar())
                    .setNickname(baseInfo.getNickname())
                    .setSex(baseInfo.getSex())
                    .setCareCount(baseInfo.getCare())
                    .setFansCount(baseInfo.getFans())
                    .setFollow(baseInfo.isFollow());
        }
        final UserCardDialog dialog = new UserCardDialog(component.getContext(), component.getLifecycleOwner())
                .setBuilder(builder);
        component.cardStateUpdater = new CardStateUpdater(userStatus);
        Observable<UserCardDialog.Action> actions = dialog.show();
        if (!actionResult) {
            actions = actions.take(1);
        }
        return actions.flatMap(action -> {
            if (action.isCancel()) {
                return Observable.just(false);
            }
            UserCardAction cardAction = new UserCardAction(action.isFollow()
                    ? UserCardAction.Type.FOLLOW_USER : UserCardAction.Type.USER_HOME);
            if (!actionResult || cardAction.isClickUserHome()) {
                dialog.dismiss();
            }
            return Observable.wrap(component.handleUserAction(cardAction, permission, uid, userStatus))
                    .doOnNext(success -> {
                        if (success && action.isFollow()) {
                            dialog.setFollow(true);
                        }
                    });
        });
    }

    /**
     * What the current user may do: the host owns the room; the host and the room's managers
     * may manage anybody but themselves.
     */
    private final class Permission implements RoomUserPermission {

        @Override
        public boolean isMicOn() {
            MicComponent mic = component.getRoomHost().getMicComponent();
            return mic != null && mic.isMicOn();
        }

        @Override
        public boolean isOwner() {
            IMSendUserModel current = component.getCurrentUser();
            return current != null && component.getRoomHost().userChecker().isHost(current.getUid());
        }

        @Override
        public boolean canManage(String targetUid) {
            IMSendUserModel current = component.getCurrentUser();
            if (current == null || current.getUid() == null || current.getUid().equals(targetUid)) {
                return false;
            }
            return isOwner() || (ownRoleState != null && ownRoleState.isManager());
        }
    }

    /**
     * Keeps the shown user's status in step with the moderation done from the card.
     */
    private static final class CardStateUpdater implements UserCardDialog.StateListener {

        private final RoomUserStatusModel userStatus;

        CardStateUpdater(RoomUserStatusModel userStatus) {
            this.userStatus = userStatus;
        }

        @Override
        public void setForbidTalk(boolean forbidTalk) {
            if (userStatus.getBaseInfo() != null) {
                userStatus.getBaseInfo().setGroupForbid(forbidTalk);
            }
        }

        @Override
        public void setRoomManager(boolean roomManager) {
            if (userStatus.getBaseInfo() != null) {
                userStatus.getBaseInfo().setRoomManager(roomManager);
            }
        }

        @Override
        public void setKickedOut(boolean kickedOut) {
            if (userStatus.getBaseInfo() != null) {
                userStatus.getBaseInfo().setLiveOut(kickedOut);
            }
        }

        @Override
        public void setKickOutCancelled(boolean cancelled) {
            if (cancelled && userStatus.getBaseInfo() != null) {
                userStatus.getBaseInfo().setLiveOut(false);
            }
        }
    }
}
