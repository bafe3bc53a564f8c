package com.lanvovo.dashi.live.room.widget.bottombar;

import com.lanvovo.dashi.live.room.widget.bottombar.state.RoomBottomState;

/**
 * What a bottom state is handed when its bar is ready: the bar's flags and the state it shows.
 */
public interface BottomBarContext {

    BottomBarFlags getStatePanel();

    RoomBottomState getCurrentState();
}
