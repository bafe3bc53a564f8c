package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * The users an IM message of a live room is meant for; an empty list means everyone in the room.
 */
public class IMToUserModel implements Serializable {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public IMToUserModel setList(List<String> list) {
        this.list = list;
        return this;
    }
}
