package com.lanvovo.dashi.live.room.ui.dialog.holder;

/**
 * The cause picked for taking a user off the seat: its place in the cause list (sent as the seat
 * id) and its text (sent as the cause).
 */
public class DownSeatCause {

    private final Integer position;
    private final String cause;

    public DownSeatCause(Integer position, String cause) {
        this.position = position;
        this.cause = cause;
    }

    public Integer getPosition() {
        return position;
    }

    public String getCause() {
        return cause;
    }
}
