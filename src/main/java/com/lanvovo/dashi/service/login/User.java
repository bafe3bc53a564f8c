package com.lanvovo.dashi.service.login;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A user or teacher as the server sends it; the logged-in user is also kept in user_info_table
 * (columns as UserDao_Impl maps them).
 */
@Entity(tableName = "user_info_table")
public class User implements Serializable {
    @PrimaryKey
    @NonNull
    private String id;
    private int isCalendar;
    private String nickname;
    private String avatar;
    private String introduce;
    @ColumnInfo(name = "job_title")
    @com.google.gson.annotations.SerializedName("job_title")
    private String jobTitle;
    @ColumnInfo(name = "user_type")
    @com.google.gson.annotations.SerializedName("user_type")
    private int userType;
    @ColumnInfo(name = "is_follow")
    @com.google.gson.annotations.SerializedName("is_follow")
    private boolean follow;
    private int sex;
    private String birthday;
    @ColumnInfo(name = "working_status")
    @com.google.gson.annotations.SerializedName("working_status")
    private int workingStatus;
    @ColumnInfo(name = "marital_status")
    @com.google.gson.annotations.SerializedName("marital_status")
    private int maritalStatus;
    private int experience;
    @ColumnInfo(name = "total_experience")
    @com.google.gson.annotations.SerializedName("total_experience")
    private int totalExperience;
    private int level;
    private int integral;
    private int dynamic;
    @ColumnInfo(name = "follow_topic")
    @com.google.gson.annotations.SerializedName("follow_topic")
    private int followTopic;
    @ColumnInfo(name = "collect_view")
    @com.google.gson.annotations.SerializedName("collect_view")
    private int collectView;
    private String phone;
    @ColumnInfo(name = "care_count")
    @com.google.gson.annotations.SerializedName("care_count")
    private int careCount;
    @ColumnInfo(name = "fans_count")
    @com.google.gson.annotations.SerializedName("fans_count")
    private int fansCount;
    @ColumnInfo(name = "create_time")
    @com.google.gson.annotations.SerializedName("create_time")
    private long createTime;
    @ColumnInfo(name = "update_time")
    @com.google.gson.annotations.SerializedName("update_time")
    private long updateTime;
    @Ignore
    private String uid;
    @Ignore
    private String academic;
    /**
     * Images of the teacher's credentials; none until the server sends them.
     */
    @Ignore
    private java.util.ArrayList<String> credentials = new java.util.ArrayList<>();
    @Ignore
    private int answerCount;
    @Ignore
    private String backgroundAvatar;
    @Ignore
    private String celebrityTeacherIcon;
    @Ignore
    private String cloudId;
    @Ignore
    private String cloudSign;
    @Ignore
    private int collectArticle;
    @Ignore
    private String frameImage;
    @Ignore
    private GreetVocModel greetVoc;
    @Ignore
    private IndexShare indexShare;
    @Ignore
    @com.google.gson.annotations.SerializedName("is_free_chat")
    private int isFreeChat;
    @Ignore
    private String levelImage;
    @Ignore
    private int likeCount;
    @Ignore
    private int liveCount;
    @Ignore
    private String personalitySign;
    @Ignore
    private float score;
    @Ignore
    private int status;
    @Ignore
    private String tagIcon;
    @Ignore
    private java.util.List<String> tags;
    @Ignore
    @com.google.gson.annotations.SerializedName("teacher_targetval")
    private int teacherTargetval;
    @Ignore
    private String vocMinutePrice;
    @Ignore
    private String workYear;
    @Ignore
    private int visitFootprint;
    @Ignore
    private String amount;
    @Ignore
    private boolean defaultAvatar;
    @Ignore
    private boolean enableCall;
    @Ignore
    private boolean living;
    @Ignore
    private boolean monthly;
    @Ignore
    private boolean secret;
    @Ignore
    private boolean teacherAssistant;
    @Ignore
    private boolean teacherEnable;
    @Ignore
    private boolean teacherFreeze;
    @Ignore
    private boolean teacherPause;
    @Ignore
    private boolean userIsFirstConsume;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCalendar() {
        return isCalendar;
    }

    public void setIsCalendar(int isCalendar) {
        this.isCalendar = isCalendar;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getSex() {
        return sex;
    }

    /** Sex 1 is male. */
    public static boolean isMale(int sex) {
        return sex == 1;
    }

    /** Sex 2 is female; any other value is not set. */
    public static boolean isFemale(int sex) {
        return sex == 2;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(int workingStatus) {
        this.workingStatus = workingStatus;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public int getFollowTopic() {
        return followTopic;
    }

    public void setFollowTopic(int followTopic) {
        this.followTopic = followTopic;
    }

    public int getCollectView() {
        return collectView;
    }

    public void setCollectView(int collectView) {
        this.collectView = collectView;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCareCount() {
        return careCount;
    }

    public void setCareCount(int careCount) {
        this.careCount = careCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAcademic() {
        return academic;
    }

    public java.util.ArrayList<String> getCredentials() {
        return credentials;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getBackgroundAvatar() {
        return backgroundAvatar;
    }

    public void setBackgroundAvatar(String backgroundAvatar) {
        this.backgroundAvatar = backgroundAvatar;
    }

    public String getCelebrityTeacherIcon() {
        return celebrityTeacherIcon;
    }

    public void setCelebrityTeacherIcon(String celebrityTeacherIcon) {
        this.celebrityTeacherIcon = celebrityTeacherIcon;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getCloudSign() {
        return cloudSign;
    }

    public void setCloudSign(String cloudSign) {
        this.cloudSign = cloudSign;
    }

    public int getCollectArticle() {
        return collectArticle;
    }

    public void setCollectArticle(int collectArticle) {
        this.collectArticle = collectArticle;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public GreetVocModel getGreetVoc() {
        return greetVoc;
    }

    public void setGreetVoc(GreetVocModel greetVoc) {
        this.greetVoc = greetVoc;
    }

    public IndexShare getIndexShare() {
        return indexShare;
    }

    public void setIndexShare(IndexShare indexShare) {
        this.indexShare = indexShare;
    }

    public int getIsFreeChat() {
        return isFreeChat;
    }

    public void setIsFreeChat(int isFreeChat) {
        this.isFreeChat = isFreeChat;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public java.util.List<String> getTags() {
        return tags;
    }

    public void setTags(java.util.List<String> tags) {
        this.tags = tags;
    }

    public int getTeacherTargetval() {
        return teacherTargetval;
    }

    public void setTeacherTargetval(int teacherTargetval) {
        this.teacherTargetval = teacherTargetval;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public int getVisitFootprint() {
        return visitFootprint;
    }

    public void setVisitFootprint(int visitFootprint) {
        this.visitFootprint = visitFootprint;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    public boolean isEnableCall() {
        return enableCall;
    }

    public void setEnableCall(boolean enableCall) {
        this.enableCall = enableCall;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public boolean isTeacherAssistant() {
        return teacherAssistant;
    }

    public void setTeacherAssistant(boolean teacherAssistant) {
        this.teacherAssistant = teacherAssistant;
    }

    public boolean isTeacherEnable() {
        return teacherEnable;
    }

    public void setTeacherEnable(boolean teacherEnable) {
        this.teacherEnable = teacherEnable;
    }

    public boolean isTeacherFreeze() {
        return teacherFreeze;
    }

    public void setTeacherFreeze(boolean teacherFreeze) {
        this.teacherFreeze = teacherFreeze;
    }

    public boolean isTeacherPause() {
        return teacherPause;
    }

    public void setTeacherPause(boolean teacherPause) {
        this.teacherPause = teacherPause;
    }

    public boolean isUserIsFirstConsume() {
        return userIsFirstConsume;
    }

    public void setUserIsFirstConsume(boolean userIsFirstConsume) {
        this.userIsFirstConsume = userIsFirstConsume;
    }

    /**
     * User types are 1 normal, 2 teacher, 3 sales.
     */
    public boolean isTeacher() {
        return userType == 2;
    }

    /**
     * Whether this is the logged-in user.
     */
    public boolean isMine() {
        User current = LoginUserHelper.getCurrentUser();
        return current != null && id != null && id.equals(current.getId());
    }

    public boolean isFreeChat() {
        return isFreeChat == 1;
    }

    /**
     * 老师的招呼语音: 地址和时长(秒)
     */
    public static class GreetVocModel implements Serializable {
        @com.google.gson.annotations.SerializedName("media_src")
        private String mediaSrc;
        @com.google.gson.annotations.SerializedName("media_time")
        private int mediaTime;

        public String getMediaSrc() {
            return mediaSrc;
        }

        public void setMediaSrc(String mediaSrc) {
            this.mediaSrc = mediaSrc;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }
    }

    /**
     * 主页分享的链接、标题和描述
     */
    public static class IndexShare implements Serializable {
        private String url;
        private String title;
        private String desc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
