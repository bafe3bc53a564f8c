package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;
import java.util.List;

/**
 * Tools offered in a teacher's room, split into a basic list and a live list. Each list stays null
 * until its setter is called.
 */
public class TeacherRoomToolsModel implements Serializable {

    private List<RoomToolModel> basicToolList;

    private List<RoomToolModel> liveToolList;

    public List<RoomToolModel> getBasicToolList() {
        return basicToolList;
    }

    public List<RoomToolModel> getLiveToolList() {
        return liveToolList;
    }

    public void setBasicToolList(List<RoomToolModel> basicToolList) {
        this.basicToolList = basicToolList;
    }

    public void setLiveToolList(List<RoomToolModel> liveToolList) {
        this.liveToolList = liveToolList;
    }
}
