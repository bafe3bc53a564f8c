package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarContext;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarFlags;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarStatus;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * <p> 描述：直播间底部栏状态
 */
public interface RoomBottomState {
    /**
     * The role that every listener callback of this state reports.
     */
    @NonNull
    UserRoleEnum getRole();

    /**
     * The bar, edit input and lifecycle owner are required. The flags turn the rank and landscape
     * full-screen items on or off.
     */
    void init(@NonNull Context context,
              @NonNull LifecycleOwner lifecycleOwner,
              @NonNull DynamicBar dynamicBar,
              @NonNull RoomBottomEditInputBar editInputBar,
              boolean showRank,
              boolean showLandscapeFullScreen);

    void setTitle(@NonNull String title);

    void setBarHeight(int barHeight);

    /**
     * Passing null detaches the listener, so the button clicks then do nothing.
     */
    void setBottomBar(@Nullable BottomBarListener listener);

    void onFlagsChanged(@NonNull BottomBarFlags flags);

    void onReadyChanged(@NonNull BottomBarStatus status);

    String getTag();

    void refresh();

    /**
     * Told once the bar is ready, with the bar's context.
     */
    default void onReady(BottomBarContext context) {
    }

    default void setMessageText(String text) {
    }

    default String getMessageText() {
        return "";
    }

    default void setInputWidth(int inputWidth) {
    }

    default void setBottomBarFlags(BottomBarFlags flags) {
    }

    /**
     * Lets go of the bar and its context; the state is not used afterwards.
     */
    default void release() {
    }

    /**
     * The unsent text of the message input, which a new state takes over.
     */
    default String getInputText() {
        return getMessageText();
    }

    default void setInputText(String text) {
        setMessageText(text);
    }

    /**
     * The listener the bar's buttons report to.
     */
    default void setEditInputListener(BottomBarListener listener) {
        setBottomBar(listener);
    }

    default void setInputCallback(BottomBarCallback callback) {
    }

    default void setStatePanel(BottomBarFlags flags) {
        setBottomBarFlags(flags);
    }

    /**
     * The room's bar type (its live sphere type).
     */
    default void setBottomBar(int barType) {
        RoomBottomStateKt.applyBarState(this, barType);
    }

    default void onLeaveRoom() {
        release();
    }
}
