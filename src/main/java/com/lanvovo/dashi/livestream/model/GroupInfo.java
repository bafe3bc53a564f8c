package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The IM group of a live room.
 */
public class GroupInfo implements Serializable {

    private String id;
    private String name;
    private String imGroupId;
    private int isJoin;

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

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * 1 when the user has joined the teacher's fan group.
     */
    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

}
