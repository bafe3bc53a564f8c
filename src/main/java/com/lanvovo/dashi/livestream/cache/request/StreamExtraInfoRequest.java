package com.lanvovo.dashi.livestream.cache.request;

import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;

/**
 * What the engine reports about a stream: where it is (room, user, session), which kind of report it
 * is (a remote stream's extra info, a room/user/session query, a page, a flagged or tagged stream)
 * and the mic/camera state it carries.
 */
public class StreamExtraInfoRequest {

    private String roomId;
    private String userId;
    private String sessionId;
    private int page;
    private int pageSize;
    private boolean remote;
    private boolean onlyRoom;
    private boolean userOnly;
    private boolean sessionOnly;
    private boolean paged;
    private boolean flagged;
    private boolean tagged;
    private StreamExtraInfoModel extraInfo;

    public StreamExtraInfoRequest setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public StreamExtraInfoRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public StreamExtraInfoRequest setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public StreamExtraInfoRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPage() {
        return page;
    }

    public StreamExtraInfoRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public StreamExtraInfoRequest setRemote(boolean remote) {
        this.remote = remote;
        return this;
    }

    public boolean isRemote() {
        return remote;
    }

    public StreamExtraInfoRequest setOnlyRoom(boolean onlyRoom) {
        this.onlyRoom = onlyRoom;
        return this;
    }

    public boolean isOnlyRoom() {
        return onlyRoom;
    }

    public StreamExtraInfoRequest setUserOnly(boolean userOnly) {
        this.userOnly = userOnly;
        return this;
    }

    public boolean isUserOnly() {
        return userOnly;
    }

    public StreamExtraInfoRequest setSessionOnly(boolean sessionOnly) {
        this.sessionOnly = sessionOnly;
        return this;
    }

    public boolean isSessionOnly() {
        return sessionOnly;
    }

    public StreamExtraInfoRequest setPaged(boolean paged) {
        this.paged = paged;
        return this;
    }

    public boolean isPaged() {
        return paged;
    }

    public StreamExtraInfoRequest setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public StreamExtraInfoRequest setTagged(boolean tagged) {
        this.tagged = tagged;
        return this;
    }

    public boolean isTagged() {
        return tagged;
    }

    public StreamExtraInfoRequest setExtraInfo(StreamExtraInfoModel extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public StreamExtraInfoModel getExtraInfo() {
        return extraInfo;
    }
}
