package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * The bar of a user who was forbidden to speak: the default buttons, and the message input only
 * tells why it can't be used.
 */
public class ForbidSpeakBottomBarState extends DefaultBottomState {

    public ForbidSpeakBottomBarState(@NonNull UserRoleState roleState) {
        setRole(roleState.getRole());
    }

    @Override
    public void init(Context context, LifecycleOwner owner, DynamicBar bottomBar, RoomBottomEditInputBar inputBar,
                     boolean initVisible, boolean ready) {
        super.init(context, owner, bottomBar, inputBar, initVisible, ready);
        setForbidSpeak(true);
    }
}
