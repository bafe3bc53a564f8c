package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's consulting rooms; userType 2 is a teacher, whose rows offer no operations.
 */
public class ConsultingRoomListModel implements Serializable {
    @SerializedName("list")
    private List<ConsultingRoomModel> list;
    @SerializedName("pager")
    private Pager pager;
    @SerializedName("user_type")
    private int userType;

    public List<ConsultingRoomModel> getList() {
        return list;
    }

    public void setList(List<ConsultingRoomModel> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public static class ConsultingRoomModel implements Serializable {
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("from_uid")
        private String fromUid;
        @SerializedName("service_name")
        private String serviceName;
        @SerializedName("service_intro")
        private String serviceIntro;
        @SerializedName("pay_time")
        private String payTime;
        @SerializedName("remain_time")
        private long remainTime;
        @SerializedName("status")
        private int status;
        @SerializedName("user")
        private User user;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getFromUid() {
            return fromUid;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceIntro() {
            return serviceIntro;
        }

        public void setServiceIntro(String serviceIntro) {
            this.serviceIntro = serviceIntro;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public long getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(long remainTime) {
            this.remainTime = remainTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

    }

}
