/*
 * Holds one page of a live room's audience: a total count, the host's profile read from the JSON
 * key host_info, and a list of online users. Apart from the getters and setters, its only logic is
 * the mystery-card check on the host.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * count is stored apart from list, so nothing keeps it equal to list.size(). getList returns null
 * until a list has been assigned.
 */
public class RoomUserListModel implements Serializable {
    private static final long serialVersionUID = -6749639882951701846L;

    /**
     * 用户总数
     */
    private int count;
    /**
     * 主播信息
     */
    @SerializedName("host_info")
    private HostInfoModel hostInfo;

    /**
     * 在线用户列表
     */
    private List<OnlineUserModel> list;

    public int getCount() {
        return count;
    }

    public HostInfoModel getHostInfo() {
        return hostInfo;
    }

    public List<OnlineUserModel> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHostInfo(HostInfoModel hostInfo) {
        this.hostInfo = hostInfo;
    }

    public void setList(List<OnlineUserModel> list) {
        this.list = list;
    }


    /**
     * Host profile nested in the list. Its uid is a long, while RoomUserStatusModel keeps uid as a
     * String.
     */
    public static class HostInfoModel implements Serializable {
        private static final long serialVersionUID = -7834686611614005959L;
        /**
         * 用户uid
         */
        private long uid;

        /**
         * 用户昵称
         */
        private String nickname;
        /**
         * 用户头像
         */
        private String avatar;

        /**
         * 是否是神秘卡用户
         */
        @SerializedName("is_mystery_card")
        private int isMysteryCard;

        public String getAvatar() {
            return avatar;
        }

        public int getIsMysteryCard() {
            return isMysteryCard;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUid() {
            return uid;
        }

        /**
         * Only the exact value 1 marks a mystery-card host, so 0, 2 or any other number gives
         * false.
         */
        public boolean isSecret() {
            return isMysteryCard == 1;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIsMysteryCard(int isMysteryCard) {
            this.isMysteryCard = isMysteryCard;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
}
