/*
 * Describes one user in a live room's user list and adds room state to what IMOutSitModel carries.
 * Only mike_status, is_room_manager and is_group_user_forbid carry JSON key annotations. The
 * teacher, seat, queue, ranking and role fields have none, and they are assigned here through
 * their setters. Three setters return this so calls can be chained, and the rest return void.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;

import java.io.Serializable;

public class RoomUserModel extends IMOutSitModel implements Serializable {

    private static final long serialVersionUID = 6984374350407572198L;
    /**
     * 用户在房间状态 0不在  1在
     */
    @SerializedName("mike_status")
    private int mikeStatus;

    /**
     * 是否是教师
     */
    private boolean isTeacher;

    /**
     * targetRoleType and selfRoleType both stay null until their setters run, so callers must
     * handle a null role.
     */
    private UserRoleState targetRoleType;

    private UserRoleState selfRoleType;

    /**
     * 是否上麦中
     */
    private boolean isInSeatUp;
    /**
     * 是否已经上麦
     */
    private boolean hasLink;

    /**
     * 是否排麦
     */
    private boolean isInSeatQueue;


    /**
     * 是否为排麦列表中的第一个
     */
    private boolean isQueueFirstUser;

    /**
     * 是否显示排名
     */
    private boolean isShowRanking;

    /**
     * ranking defaults to 0 and is independent of isShowRanking, because nothing in this class
     * ties the two together.
     */
    private int ranking;

    /**
     * 是否是场控
     */
    @SerializedName("is_room_manager")
    private boolean isRoomManager;

    /**
     * 是否被禁言
     */
    @SerializedName("is_group_user_forbid")
    private boolean isGroupUserForbid;

    public boolean isRoomManager() {
        return isRoomManager;
    }

    public void setRoomManager(boolean roomManager) {
        isRoomManager = roomManager;
    }

    public boolean isGroupUserForbid() {
        return isGroupUserForbid;
    }

    public void setGroupUserForbid(boolean groupUserForbid) {
        isGroupUserForbid = groupUserForbid;
    }


    /**
     * Returns the raw int from mike_status. The field's comment lists only 0 and 1, and nothing
     * here rejects other values.
     */
    public int getMikeStatus() {
        return mikeStatus;
    }

    public int getRanking() {
        return ranking;
    }

    public UserRoleState getSelfRoleType() {
        return selfRoleType;
    }

    public UserRoleState getTargetRoleType() {
        return targetRoleType;
    }

    /**
     * hasLink, isInSeatUp and isInSeatQueue are separate flags. No method here keeps them
     * consistent, so a caller changing one must update the others itself.
     */
    public boolean hasLink() {
        return hasLink;
    }

    public boolean isInSeatQueue() {
        return isInSeatQueue;
    }

    public boolean isInSeatUp() {
        return isInSeatUp;
    }

    public boolean isQueueFirstUser() {
        return isQueueFirstUser;
    }

    public boolean isShowRanking() {
        return isShowRanking;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    /**
     * Returns this so calls can chain, for example new
     * RoomUserModel().setTeacher(true).setHasLink(false).setQueueFirstUser(true). A void setter
     * such as setInSeatUp ends a chain.
     */
    public RoomUserModel setHasLink(boolean hasLink) {
        this.hasLink = hasLink;
        return this;
    }

    public void setInSeatQueue(boolean inSeatQueue) {
        isInSeatQueue = inSeatQueue;
    }

    public void setInSeatUp(boolean inSeatUp) {
        isInSeatUp = inSeatUp;
    }

    public void setMikeStatus(int mikeStatus) {
        this.mikeStatus = mikeStatus;
    }

    public RoomUserModel setQueueFirstUser(boolean queueFirstUser) {
        isQueueFirstUser = queueFirstUser;
        return this;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSelfRoleType(UserRoleState selfRoleType) {
        this.selfRoleType = selfRoleType;
    }

    public void setShowRanking(boolean showRanking) {
        isShowRanking = showRanking;
    }

    public void setTargetRoleType(UserRoleState targetRoleType) {
        this.targetRoleType = targetRoleType;
    }

    public RoomUserModel setTeacher(boolean teacher) {
        isTeacher = teacher;
        return this;
    }
}
