package com.lanvovo.dashi.service.mine.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

/**
 * The new-user welfare area: its background image, the seconds left to use it, and the welfare
 * (a coupon, a free call with a teacher, a consult card), each of which may be used already.
 */
public class NewComerAreaModel implements Serializable {

    @SerializedName("image_me")
    private String imageMe;
    @SerializedName("end_duration")
    private long endDuration;
    @SerializedName("voc_call_desc")
    private String vocCallDesc;
    @SerializedName("info_url")
    private String infoUrl;
    private Welfare welfare;

    public String getImageMe() {
        return imageMe;
    }

    public long getEndDuration() {
        return endDuration;
    }

    public String getVocCallDesc() {
        return vocCallDesc;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public Welfare getWelfare() {
        return welfare;
    }

    public static class Welfare implements Serializable {
        private Coupons coupons;
        private Voc voc;
        @SerializedName("consult_card")
        private ConsultCard consultCard;

        public Coupons getCoupons() {
            return coupons;
        }

        public Voc getVoc() {
            return voc;
        }

        public ConsultCard getConsultCard() {
            return consultCard;
        }
    }

    public static class Coupons implements Serializable {
        @SerializedName("is_use")
        private boolean isUse;

        public boolean isUse() {
            return isUse;
        }
    }

    /**
     * The free call: the teacher to call, when one is chosen.
     */
    public static class Voc implements Serializable {
        @SerializedName("is_use")
        private boolean isUse;
        private Teacher teacher;

        public boolean isUse() {
            return isUse;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public static class Teacher implements Serializable {
            private String uid;
            private String nickname;
            private String avatar;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    /**
     * The consult card: status 0 (to get) or 1 (to use) can be used; its protocol is where using
     * it leads.
     */
    public static class ConsultCard implements Serializable {
        private int status;
        @SerializedName("is_use")
        private boolean isUse;
        private ActionModel protocol;

        public int getStatus() {
            return status;
        }

        public boolean isUse() {
            return isUse;
        }

        public ActionModel getProtocol() {
            return protocol;
        }
    }
}
