package com.lanvovo.dashi.live.room.widget.bottombar.state;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.enums.UserRoleState;

/**
 * The bar of a user on a seat: the video room's bar, with the microphone button.
 */
public class SeatUpBottomBarState extends RoomBottomVideoState {

    public SeatUpBottomBarState(@NonNull UserRoleState roleState) {
        super(roleState);
    }
}
