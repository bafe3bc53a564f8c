package com.lanvovo.dashi.live.room.widget.bottombar.input;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.lanvovo.dashi.live.room.widget.bottombar.MicState;

/**
 * A bottom bar with a message input: what the room's bar group sets up and is told.
 */
public interface InputBar extends RoomBottomBarComponent {

    /**
     * The role every click of this bar reports.
     */
    default UserRoleEnum getRole() {
        return getUserRole();
    }

    /**
     * Where taps on the message input go.
     */
    void setListener(BottomBarListener listener);

    /**
     * The bar group that hands the buttons' clicks on.
     */
    default void setListener(RoomBottomBarComponent listener) {
    }

    /**
     * Shows the microphone's state on the bar's mic button, when it has one.
     */
    default void updateMicState(MicState state) {
    }
}
