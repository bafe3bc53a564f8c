/*
 * Holds two lists of BasicFunctionModel entries for a teacher's room, one of basic tools and one
 * of live tools. Both start null and are assigned by the setters. The getters return the stored
 * list objects themselves.
 */
package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;
import java.util.List;

public class TeacherRoomToolsModel implements Serializable {

    private List<BasicFunctionModel> basicToolList;

    /**
     * Kept separate from basicToolList. Nothing here merges the two lists or removes duplicates.
     */
    private List<BasicFunctionModel> liveToolList;

    public List<BasicFunctionModel> getBasicToolList() {
        return basicToolList;
    }

    public List<BasicFunctionModel> getLiveToolList() {
        return liveToolList;
    }

    public void setBasicToolList(List<BasicFunctionModel> basicToolList) {
        this.basicToolList = basicToolList;
    }

    public void setLiveToolList(List<BasicFunctionModel> liveToolList) {
        this.liveToolList = liveToolList;
    }
}
