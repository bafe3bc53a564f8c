package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The IM group of a live room.
 */
public class GroupInfo implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
