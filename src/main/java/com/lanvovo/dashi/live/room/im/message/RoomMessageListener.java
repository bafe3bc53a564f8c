package com.lanvovo.dashi.live.room.im.message;

import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.DismissCallback;

import io.reactivex.Observable;

/**
 * 直播间外（或直播间里）收到的房间 IM 事件：被挤下线、被禁言、被踢出、被冻结、群检查、上座邀请、提醒
 */
public interface RoomMessageListener {

    void onForceOffline();

    Observable<Boolean> isGroupReady();

    void onForbidSpeak();

    void onKickOut();

    void onFreeze();

    void onGroupCheck();

    void onSeatInvite(IMInviteSitModel model, DismissCallback callback);

    void onAlertMsg(IMAlertMsgModel model);
}
