package com.lanvovo.dashi.livestream.model;

/**
 * The user has joined the room's IM group.
 */
public class IMGroupJoinSuccessModel extends IIMBaseModel {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
