package com.lanvovo.dashi.live.room.ui.helper;

/**
 * Told when the user took the seat they were invited to.
 */
public interface SeatUpCallback {

    void onSeatUpSuccess();
}
