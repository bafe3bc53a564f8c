package com.lanvovo.dashi.livestream.event;

/**
 * A change in an audio room: a user or stream added or removed, a stream's mic state updated, the
 * online count, a disconnect or a kick-out. One flag tells which.
 */
public class AudioRoomStatusInfo {

    private String roomId;
    private String userId;
    private String userName;
    private String streamId;
    private int onlineCount;
    private boolean updateStreamExtraInfo;
    private boolean updateMic;
    private boolean enableMic;
    private boolean updateOnlineCount;
    private boolean removeUser;
    private boolean removeStream;
    private boolean kickOut;
    private boolean disconnect;
    private boolean addUser;
    private boolean addStream;

    public AudioRoomStatusInfo setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public AudioRoomStatusInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AudioRoomStatusInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AudioRoomStatusInfo setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public String getStreamId() {
        return streamId;
    }

    public AudioRoomStatusInfo setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        return this;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public AudioRoomStatusInfo setUpdateStreamExtraInfo(boolean updateStreamExtraInfo) {
        this.updateStreamExtraInfo = updateStreamExtraInfo;
        return this;
    }

    public boolean isUpdateStreamExtraInfo() {
        return updateStreamExtraInfo;
    }

    public AudioRoomStatusInfo setUpdateMic(boolean updateMic) {
        this.updateMic = updateMic;
        return this;
    }

    public boolean isUpdateMic() {
        return updateMic;
    }

    public AudioRoomStatusInfo setEnableMic(boolean enableMic) {
        this.enableMic = enableMic;
        return this;
    }

    public boolean isEnableMic() {
        return enableMic;
    }

    public AudioRoomStatusInfo setUpdateOnlineCount(boolean updateOnlineCount) {
        this.updateOnlineCount = updateOnlineCount;
        return this;
    }

    public boolean isUpdateOnlineCount() {
        return updateOnlineCount;
    }

    public AudioRoomStatusInfo setRemoveUser(boolean removeUser) {
        this.removeUser = removeUser;
        return this;
    }

    public boolean isRemoveUser() {
        return removeUser;
    }

    public AudioRoomStatusInfo setRemoveStream(boolean removeStream) {
        this.removeStream = removeStream;
        return this;
    }

    public boolean isRemoveStream() {
        return removeStream;
    }

    public AudioRoomStatusInfo setKickOut(boolean kickOut) {
        this.kickOut = kickOut;
        return this;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public AudioRoomStatusInfo setDisconnect(boolean disconnect) {
        this.disconnect = disconnect;
        return this;
    }

    public boolean isDisconnect() {
        return disconnect;
    }

    public AudioRoomStatusInfo setAddUser(boolean addUser) {
        this.addUser = addUser;
        return this;
    }

    public boolean isAddUser() {
        return addUser;
    }

    public AudioRoomStatusInfo setAddStream(boolean addStream) {
        this.addStream = addStream;
        return this;
    }

    public boolean isAddStream() {
        return addStream;
    }
}
