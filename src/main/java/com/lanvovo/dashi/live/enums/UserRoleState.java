package com.lanvovo.dashi.live.enums;

/**
 * The enabled flag starts false because the constructor sets only the role; callers must enable it
 * explicitly.
 */
public class UserRoleState {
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
}
