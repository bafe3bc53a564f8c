/*
 * Holds the static helper that the RoomBottomState default setBottomBar(int) forwards the state
 * and bar type to.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.state;

public final class RoomBottomStateKt {

    public static void applyBarState(RoomBottomState state, int barState) {}
}
