package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * The room's settings a component reads, as the host last heard them.
 */
public interface RoomSettings {

    /**
     * Whether the host lets the current user use the mic (no "off" mic control for the user).
     */
    boolean isMicAllowed();
}
