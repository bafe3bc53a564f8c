package com.lanvovo.dashi.livestream.model;

/**
 * The room changed its type (its name).
 */
public class IMRoomTypeModel extends IIMBaseModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
