package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import io.reactivex.Observable;

/**
 * 座位相关请求
 */
public interface SeatApi {

    Observable<RoomQuestionModel> getQuestion(String applyId, boolean question);

    Observable<HttpModel> forbidTalk(String uid);

    Observable<HttpModel> cancelForbidTalk(String uid);

    Observable<HttpModel> setupManager(String uid);

    Observable<HttpModel> cancelSetupManager(String uid);

    Observable<HttpModel> removeFromSeat(String applyId);

    Observable<HttpModel> jumpTopSeat(String uid);

    Observable<HttpModel> kickOutQueue(String nickname, String avatar, String applyId, boolean isMeOut);

    Observable<HttpModel> inviteSeatUp(String applyId);

    Observable<HttpModel> kickOutRoom(String uid);

    Observable<HttpModel> cancelKickOutRoom(String uid);

    Observable<HttpModel> cancelApply(String applyId, boolean isMeOut);

    Observable<HttpModel> leaveSeat(String applyId);
}
