package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recommended teacher of the ask-teacher page.
 */
public class RecommendForYouTeacherModel implements Serializable {
    @SerializedName("teacher")
    private TeacherBean teacherBean;

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public void setTeacherBean(TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }

    public static class TeacherBean implements Serializable {
        private String uid;
        private String avatar;
        private String nickname;
        @SerializedName("celebrity_icon")
        private String celebrityIcon;
        @SerializedName("job_title")
        private String jobTitle;
        private String year;
        private String score;
        private int answers;
        private String introduce;
        @SerializedName("voc_status")
        private int vocStatus;
        @SerializedName("coupon")
        private CouponBean couponBean;
        @SerializedName("discount")
        private DiscountBean discountBean;
        @SerializedName("live")
        private LiveBean liveBean;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCelebrityIcon() {
            return celebrityIcon;
        }

        public void setCelebrityIcon(String celebrityIcon) {
            this.celebrityIcon = celebrityIcon;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getAnswers() {
            return answers;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getVocStatus() {
            return vocStatus;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }

        public CouponBean getCouponBean() {
            return couponBean;
        }

        public void setCouponBean(CouponBean couponBean) {
            this.couponBean = couponBean;
        }

        public DiscountBean getDiscountBean() {
            return discountBean;
        }

        public void setDiscountBean(DiscountBean discountBean) {
            this.discountBean = discountBean;
        }

        public LiveBean getLiveBean() {
            return liveBean;
        }

        public void setLiveBean(LiveBean liveBean) {
            this.liveBean = liveBean;
        }

        /**
         * A coupon: a discount rate (isDiscount) or an amount off from a minimum spend.
         */
        public static class CouponBean implements Serializable {
            @SerializedName("is_discount")
            private boolean isDiscount;
            @SerializedName("coupon_discount")
            private String couponDiscount;
            private String mininum;
            @SerializedName("coupon_amount")
            private String couponAmount;

            public boolean isDiscount() {
                return isDiscount;
            }

            public void setIsDiscount(boolean isDiscount) {
                this.isDiscount = isDiscount;
            }

            public String getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(String couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public String getMininum() {
                return mininum;
            }

            public void setMininum(String mininum) {
                this.mininum = mininum;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }


        }

        /**
         * A time-limited discount rate.
         */
        public static class DiscountBean implements Serializable {
            private String discount;

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }


        }

        /**
         * The teacher's live room; status 1 while it is on.
         */
        public static class LiveBean implements Serializable {
            private String id;
            @SerializedName("live_id")
            private String liveId;
            @SerializedName("im_group_id")
            private String imGroupId;
            private int status;
            @SerializedName("is_video")
            private int isVideo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getImGroupId() {
                return imGroupId;
            }

            public void setImGroupId(String imGroupId) {
                this.imGroupId = imGroupId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public void setIsVideo(int isVideo) {
                this.isVideo = isVideo;
            }


        }
    }
}
