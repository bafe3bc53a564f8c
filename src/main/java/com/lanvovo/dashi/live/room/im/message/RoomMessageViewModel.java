package com.lanvovo.dashi.live.room.im.message;

import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.DismissCallback;

/**
 * 直播间外收到的房间消息交给它处理：上座邀请、踢出、直播结束、提醒
 */
public interface RoomMessageViewModel {

    void handleInviteSit(IMInviteSitModel model, DismissCallback callback);

    void handleKickOut();

    void handleOverLive();

    void handleAlert(IMAlertMsgModel model);

    /**
     * The message stream emptied: drops what waits to be handled.
     */
    void clearMessages();
}
