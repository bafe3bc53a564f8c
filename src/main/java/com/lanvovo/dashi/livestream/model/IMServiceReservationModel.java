package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * Services reserved by users, shown one after another in the room.
 */
public class IMServiceReservationModel extends IIMBaseModel {

    private List<ReservationModel> list;

    public List<ReservationModel> getList() {
        return list;
    }

    public void setList(List<ReservationModel> list) {
        this.list = list;
    }

    /**
     * One reservation: who reserved what, and how long it waits before it shows.
     */
    public static class ReservationModel implements Serializable {

        private String uid;
        private String nickname;
        private String avatar;
        private String serverName;
        private long waitDuration;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public long getWaitDuration() {
            return waitDuration;
        }

        public void setWaitDuration(long waitDuration) {
            this.waitDuration = waitDuration;
        }
    }
}
