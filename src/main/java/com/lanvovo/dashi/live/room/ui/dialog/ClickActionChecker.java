package com.lanvovo.dashi.live.room.ui.dialog;

/**
 * Tells which action of the user operation sheet an item stands for.
 */
public interface ClickActionChecker {

    boolean isClickFollowUser();

    boolean isClickDisableCamera();

    boolean isClickDisableMic();

    boolean isClickEnableCamera();

    boolean isClickEnableMic();

    boolean isClickKickOutRoom();

    boolean isClickCancelKickOutRoom();

    boolean isClickSetupManager();

    boolean isClickCancelSetupManager();

    boolean isClickJumpTopSeat();

    boolean isClickKickOutQueue();

    boolean isClickForbidTalk();

    boolean isClickCancelForbidTalk();

    boolean isClickInviteSeatUp();

    boolean isClickUserHome();

    boolean isClickLeaveSeat();
}
