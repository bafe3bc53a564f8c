package com.lanvovo.dashi.livestream.model;

/**
 * The other room of a PK turns its sound on or off for this room.
 */
public class IMLiveTeacherConnToSwitchSoundModel extends IIMBaseModel {

    private String roomId;
    private int state;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
