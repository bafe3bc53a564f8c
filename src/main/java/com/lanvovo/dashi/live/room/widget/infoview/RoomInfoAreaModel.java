package com.lanvovo.dashi.live.room.widget.infoview;

import com.lanvovo.dashi.livestream.model.GroupInfo;

/**
 * What the room's info area (top left) shows: the host, the room's popularity and online count,
 * the live status, whether the viewer follows the host, and the host's fans group.
 */
public class RoomInfoAreaModel {

    private final boolean teacher;
    private final String hostUid;
    private final String roomId;
    private final String liveId;
    private final String avatar;
    private final String nickname;
    private final String popularity;
    private final int onlineNum;
    private final int status;
    private final boolean followed;
    private final boolean host;
    private final GroupInfo groupInfo;

    public RoomInfoAreaModel(boolean teacher, String hostUid, String roomId, String liveId, String avatar, String nickname,
                             String popularity, int onlineNum, int status, boolean followed, boolean host, GroupInfo groupInfo) {
        this.teacher = teacher;
        this.hostUid = hostUid;
        this.roomId = roomId;
        this.liveId = liveId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.popularity = popularity;
        this.onlineNum = onlineNum;
        this.status = status;
        this.followed = followed;
        this.host = host;
        this.groupInfo = groupInfo;
    }

    /**
     * The viewer is a teacher.
     */
    public boolean isTeacher() {
        return teacher;
    }

    public String getHostUid() {
        return hostUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPopularity() {
        return popularity;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * The viewer is the room's host.
     */
    public boolean isHost() {
        return host;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
