package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;

/**
 * What the room's bottom bar component offers: the bar's state for the current role, the
 * mic/camera flags it shows and the listener its buttons are handed to.
 */
public interface BottomBarContract {

    /**
     * The room was left: the reward button goes back to its plain look.
     */
    void onLeaveRoom();

    /**
     * Builds the bar states shown so far again, e.g. after the room info changed.
     */
    void refreshBottomBar();

    void setCameraEnabled(boolean enabled);

    void setMicEnabled(boolean enabled);

    /**
     * Shows the "free chat" tip for a few seconds.
     */
    void showFreeChatTips();

    void clearCurrentState();

    void toggleTeacherMic();

    /**
     * Where the bar's button clicks go.
     */
    void setActionHandler(BottomBarListener listener);

    void switchCamera();
}
