package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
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
}
