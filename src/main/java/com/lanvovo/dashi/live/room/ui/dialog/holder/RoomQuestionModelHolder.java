package com.lanvovo.dashi.live.room.ui.dialog.holder;

/**
 * The cause picked for taking a user off the seat: its place in the cause list (sent as the seat
 * id) and its text (sent as the cause).
 */
public class RoomQuestionModelHolder {

    private final Integer roomId;
    private final String seatId;

    public RoomQuestionModelHolder(Integer roomId, String seatId) {
        this.roomId = roomId;
        this.seatId = seatId;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getSeatId() {
        return seatId;
    }
}
