package com.lanvovo.dashi.live.enums;

/**
 * The enabled flag starts false because the constructor sets only the role; callers must enable it
 * explicitly.
 */
public class UserRoleState implements RoomRoleHolder {
    private UserRoleEnum role;
    private boolean enabled;

    public UserRoleState(UserRoleEnum role) {
        this.role = role;
    }

    public void setRole(UserRoleEnum role) {
        this.role = role;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public UserRoleEnum getRole() {
        return role;
    }

    /**
     * 是否被踢出房间
     */
    private boolean kickedOut;

    public boolean isKickedOut() {
        return kickedOut;
    }

    public void setKickedOut(boolean kickedOut) {
        this.kickedOut = kickedOut;
    }

    /**
     * A user whose role is enabled has the room's management rights.
     */
    public boolean isAdmin() {
        return enabled;
    }

    /**
     * A room manager: the same as isAdmin.
     */
    public boolean isManager() {
        return isAdmin();
    }

    @Override
    public UserRoleEnum getUserRole() {
        return role;
    }

    /**
     * Only users whose role is enabled may speak while ordinary users are forbidden.
     */
    @Override
    public boolean isOrdinaryAllowed() {
        return enabled;
    }

    /**
     * A user kicked out of the room is on its black list.
     */
    public boolean isInBlackList() {
        return kickedOut;
    }
}
