package com.lanvovo.dashi.live.enums;

/**
 * The current user's role in a room, as the bottom bars read it.
 */
public interface RoomRoleHolder {

    UserRoleEnum getUserRole();

    /**
     * Whether the user may speak while the room forbids ordinary users.
     */
    boolean isOrdinaryAllowed();
}
