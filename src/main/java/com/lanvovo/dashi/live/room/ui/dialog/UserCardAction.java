package com.lanvovo.dashi.live.room.ui.dialog;

/**
 * What was tapped on a user's card in the room.
 */
public class UserCardAction {

    public enum Type {
        FOLLOW_USER, USER_HOME, DISABLE_MIC, ENABLE_MIC, DISABLE_CAMERA, ENABLE_CAMERA, LEAVE_SEAT,
        JUMP_TOP_SEAT, KICK_OUT_QUEUE, INVITE_SEAT_UP, FORBID_TALK, CANCEL_FORBID_TALK, KICK_OUT_ROOM,
        CANCEL_KICK_OUT_ROOM, SETUP_MANAGER, CANCEL_SETUP_MANAGER
    }

    private final Type type;

    public UserCardAction(Type type) {
        this.type = type;
    }

    /**
     * The card action a tap of the operation dialog or sheet stands for; of no type (every check
     * false) when it stands for none of them.
     */
    public static UserCardAction of(ClickActionChecker click) {
        Type type = null;
        if (click.isClickUserHome()) {
            type = Type.USER_HOME;
        } else if (click.isClickFollowUser()) {
            type = Type.FOLLOW_USER;
        } else if (click.isClickDisableMic()) {
            type = Type.DISABLE_MIC;
        } else if (click.isClickEnableMic()) {
            type = Type.ENABLE_MIC;
        } else if (click.isClickDisableCamera()) {
            type = Type.DISABLE_CAMERA;
        } else if (click.isClickEnableCamera()) {
            type = Type.ENABLE_CAMERA;
        } else if (click.isClickLeaveSeat()) {
            type = Type.LEAVE_SEAT;
        } else if (click.isClickJumpTopSeat()) {
            type = Type.JUMP_TOP_SEAT;
        } else if (click.isClickKickOutQueue()) {
            type = Type.KICK_OUT_QUEUE;
        } else if (click.isClickInviteSeatUp()) {
            type = Type.INVITE_SEAT_UP;
        } else if (click.isClickForbidTalk()) {
            type = Type.FORBID_TALK;
        } else if (click.isClickCancelForbidTalk()) {
            type = Type.CANCEL_FORBID_TALK;
        } else if (click.isClickKickOutRoom()) {
            type = Type.KICK_OUT_ROOM;
        } else if (click.isClickCancelKickOutRoom()) {
            type = Type.CANCEL_KICK_OUT_ROOM;
        } else if (click.isClickSetupManager()) {
            type = Type.SETUP_MANAGER;
        } else if (click.isClickCancelSetupManager()) {
            type = Type.CANCEL_SETUP_MANAGER;
        }
        return new UserCardAction(type);
    }

    public Type getType() {
        return type;
    }

    public boolean isClickFollowUser() {
        return type == Type.FOLLOW_USER;
    }

    public boolean isClickUserHome() {
        return type == Type.USER_HOME;
    }

    public boolean isClickDisableMic() {
        return type == Type.DISABLE_MIC;
    }

    public boolean isClickEnableMic() {
        return type == Type.ENABLE_MIC;
    }

    public boolean isClickDisableCamera() {
        return type == Type.DISABLE_CAMERA;
    }

    public boolean isClickEnableCamera() {
        return type == Type.ENABLE_CAMERA;
    }

    public boolean isClickLeaveSeat() {
        return type == Type.LEAVE_SEAT;
    }

    public boolean isClickJumpTopSeat() {
        return type == Type.JUMP_TOP_SEAT;
    }

    public boolean isClickKickOutQueue() {
        return type == Type.KICK_OUT_QUEUE;
    }

    public boolean isClickInviteSeatUp() {
        return type == Type.INVITE_SEAT_UP;
    }

    public boolean isClickForbidTalk() {
        return type == Type.FORBID_TALK;
    }

    public boolean isClickCancelForbidTalk() {
        return type == Type.CANCEL_FORBID_TALK;
    }

    public boolean isClickKickOutRoom() {
        return type == Type.KICK_OUT_ROOM;
    }

    public boolean isClickCancelKickOutRoom() {
        return type == Type.CANCEL_KICK_OUT_ROOM;
    }

    public boolean isClickSetupManager() {
        return type == Type.SETUP_MANAGER;
    }

    public boolean isClickCancelSetupManager() {
        return type == Type.CANCEL_SETUP_MANAGER;
    }
}
