package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialog;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import io.reactivex.Observable;

/**
 * 对房间用户的操作（资料卡、上座、踢出、禁言、房管）（UserOperationComponent 实现）
 */
public interface UserOperationContract {

    Observable<UserProfileDialog.Result> showUserProfile(String userId, boolean isSpeaker);

    Observable<RoomQuestionModel> obtainSeatUpUserProfile2(String uid, boolean isSpeaker);

    Observable<HttpModel> jumpToTopSeat(String uid);

    Observable<HttpModel<IMApplySeatWrapperModel>> seatUpInvitedUser(IMInviteSitModel inviteSitModel);

    Observable<HttpModel> inviteUserSeatUp2(String userId);

    Observable<HttpModel> confirmKickOutQueue(String uid, String nickname, String role);

    Observable<HttpModel> kickOutQueueUser(String uid, boolean isStudent);

    Observable<HttpModel> kickOutSeatQueue(String uid, String nickname, String role, boolean isStudent);

    Observable<HttpModel> forbidSpeak2(String uid);

    Observable<HttpModel> cancelForbidSpeak2(String uid);

    Observable<HttpModel> downSeat(String userId);

    Observable<HttpModel> removeSpeaker(String uid);

    Observable<HttpModel> removeBlackUser2(String context);

    Observable<HttpModel> kickOutRoom2(String context);

    Observable<HttpModel> leaveSeat2(Integer seatId, String afterSeatUp, String role, String uid);

    Observable<HttpModel> addRoomManager2(String uid);

    Observable<HttpModel> removeRoomManager2(String uid);
}
