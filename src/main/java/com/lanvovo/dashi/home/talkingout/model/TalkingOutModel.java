package com.lanvovo.dashi.home.talkingout.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 倾诉的一个分类页（最受好评、最多下单、回头客多、行业资深）：tab 标识、名称，以及该页的老师卡片
 */
public class TalkingOutModel implements Serializable {
    private String tab;
    private String name;
    @SerializedName("teacher_info")
    private List<TeacherInfoBean> teacherInfoBeans;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TeacherInfoBean> getTeacherInfoBeans() {
        return teacherInfoBeans;
    }

    public void setTeacherInfoBeans(List<TeacherInfoBean> teacherInfoBeans) {
        this.teacherInfoBeans = teacherInfoBeans;
    }

    /**
     * 一张老师卡片：老师资料、状态角标、名人标签、该页的统计值（下单数、好评数、回头客数或从业年数）、用户的免费通话时长（秒）与每分钟价格
     */
    public static class TeacherInfoBean implements Serializable {
        private TeacherBean teacher;
        @SerializedName("top_icon")
        private String topIcon;
        @SerializedName("celebrity_icon")
        private String celebrityIcon;
        private String value;
        @SerializedName("user_free_duration")
        private int userFreeDuration;
        @SerializedName("voc_minute_price")
        private String vocMinutePrice;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getTopIcon() {
            return topIcon;
        }

        public void setTopIcon(String topIcon) {
            this.topIcon = topIcon;
        }

        public String getCelebrityIcon() {
            return celebrityIcon;
        }

        public void setCelebrityIcon(String celebrityIcon) {
            this.celebrityIcon = celebrityIcon;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getUserFreeDuration() {
            return userFreeDuration;
        }

        public void setUserFreeDuration(int userFreeDuration) {
            this.userFreeDuration = userFreeDuration;
        }

        public String getVocMinutePrice() {
            return vocMinutePrice;
        }

        public void setVocMinutePrice(String vocMinutePrice) {
            this.vocMinutePrice = vocMinutePrice;
        }

        public static class TeacherBean implements Serializable {
            private String uid;
            private String nickname;
            private String avatar;
            @SerializedName("job_title")
            private String jobTitle;
            private List<String> tags;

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

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }
    }
}
