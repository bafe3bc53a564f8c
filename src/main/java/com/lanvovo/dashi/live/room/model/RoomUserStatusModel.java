/*
 * Holds the profile and seat status of one room user, decoded from the keys apply_info, base_info,
 * emotion_test, sit_status and uid. Most fields carry @Expose, so they are still read by a Gson
 * instance that excludes non-exposed fields. Under that setting the unannotated fields are
 * skipped. The role has no JSON annotation: setUserRoleEnum stores a UserRoleState and
 * getUserRoleEnum turns it into a UserRoleEnum, so the setter must run first. Two nested classes
 * hold the emotion test result and the user's base profile.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;

import java.io.Serializable;

public class RoomUserStatusModel implements Serializable {

    private static final long serialVersionUID = 9065918680708406917L;

    /**
     * Stays null when the apply_info key is absent, so callers of getApplyInfo must check before
     * use.
     */
    @SerializedName("apply_info")
    @Expose
    private SeatUpUserProfileModel applyInfo;
    @SerializedName("base_info")
    @Expose
    private BaseInfoBean baseInfo;
    @SerializedName("emotion_test")
    @Expose
    private EmotionTest emotionTest;
    /**
     * Holds sit_status as a plain int. The class gives no meaning to particular values, and the
     * field keeps 0 when the key is missing.
     */
    @SerializedName("sit_status")
    @Expose
    private int sitStatus;
    /**
     * uid is a String here, unlike the long uid in RoomUserListModel.HostInfoModel, so comparing
     * the two needs a conversion.
     */
    @Expose
    private String uid;

    private UserRoleState mUserRoleType;

    public SeatUpUserProfileModel getApplyInfo() {
        return applyInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public EmotionTest getEmotionTest() {
        return emotionTest;
    }

    public int getSitStatus() {
        return sitStatus;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Converts the stored state with getRole(). If setUserRoleEnum has not supplied a value,
     * mUserRoleType is null and this call throws NullPointerException.
     */
    public UserRoleEnum getUserRoleEnum() {
        return mUserRoleType.getRole();
    }

    public void setApplyInfo(SeatUpUserProfileModel applyInfo) {
        this.applyInfo = applyInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setEmotionTest(EmotionTest emotionTest) {
        this.emotionTest = emotionTest;
    }

    public void setSitStatus(int sitStatus) {
        this.sitStatus = sitStatus;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Takes a UserRoleState despite its name. The UserRoleEnum is derived later by
     * getUserRoleEnum.
     */
    public void setUserRoleEnum(UserRoleState userRoleEnum) {
        mUserRoleType = userRoleEnum;
    }


    /**
     * Emotion test result attached to the user. All four values are Strings taken from the keys
     * id, images, result and title.
     */
    public static class EmotionTest implements Serializable {

        private static final long serialVersionUID = -7001811352023474875L;

        @SerializedName("id")
        private String id;
        // 多张情绪测试图片链接逗号分割
        @SerializedName("images")
        private String images;
        @SerializedName("result")
        private String result;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        /**
         * Returns the joined text unsplit. The caller divides it on commas, so "a,b" yields two
         * links.
         */
        public String getImages() {
            return images;
        }

        public String getResult() {
            return result;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Base profile of the user. Counters such as care, exp, fans, integral, like, level and point
     * are held as Strings, so callers must parse them before doing arithmetic.
     */
    public static class BaseInfoBean implements Serializable {

        private static final long serialVersionUID = 6178628882499821943L;

        /**
         * 用户头像
         */
        @Expose
        private String avatar;

        /**
         * 关注数
         */
        @Expose
        private String care;
        /**
         * 经验值
         */
        @Expose
        private String exp;
        /**
         * 粉丝数
         */
        @Expose
        private String fans;

        /**
         * 是否是会员
         */
        @SerializedName("is_svip")
        private boolean isSVip;
        /**
         * 积分初始值
         */
        @Expose
        private String integral;
        /**
         * 是否关注过
         */
        @SerializedName("is_follow")
        @Expose
        private boolean isFollow;

        /**
         * Read from is_follow_user, a key separate from is_follow, so the two flags can differ.
         */
        @SerializedName("is_follow_user")
        @Expose
        private boolean isFollowUser;

        /**
         * 是否被取消发言
         */
        @SerializedName("is_group_forbid")
        @Expose
        private boolean isGroupForbid;
        /**
         * 是否领过免费的礼物
         */
        @SerializedName("is_free_reward_gift")
        @Expose
        private boolean isFreeRewardGift;

        /**
         * 是否是神秘卡用户
         */
        @SerializedName("is_mystery_card")
        private int isMysteryCard;
        /**
         * 是否是管理员
         */
        @SerializedName("is_room_manager")
        @Expose
        private boolean isRoomManager;

        /**
         * 是否正在开播， 如果开播只会显示您的位置
         */
        @SerializedName("is_live_out")
        @Expose
        private boolean isLiveOut;

        /**
         * 等级
         */
        @SerializedName("level")
        @Expose
        private String level;

        /**
         * 等级图片标签
         */
        @SerializedName("level_image")
        @Expose
        private String levelImage;

        /**
         * 关注数
         */
        @Expose
        private String like;
        /**
         * 昵称
         */
        @Expose
        private String nickname;
        /**
         * 积分
         */
        private String point;
        /**
         * 性别0保密1男2女
         */
        @Expose
        private int sex;


        /**
         * 火箭仙女排名
         */
        @SerializedName("reward_week_position")
        @Expose
        private int rewardWeekPosition;
        /**
         * 记录用户身份
         * 0用户
         * 1机器人
         * 2老师
         */
        @SerializedName("user_type")
        @Expose
        private int userType;


        /**
         * Has no serialization annotation. setPayCall assigns it, and it defaults to false.
         */
        private boolean isPayCall;

        @SerializedName("frame_image")
        @Expose
        private String frameImage;


        public String getAvatar() {
            return avatar;
        }

        public String getCare() {
            return care;
        }

        public String getExp() {
            return exp;
        }

        public String getFans() {
            return fans;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getIntegral() {
            return integral;
        }

        public int getIsMysteryCard() {
            return isMysteryCard;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public String getLike() {
            return like;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }

        /**
         * Holds reward_week_position as an int, so a missing key leaves 0.
         */
        public int getRewardWeekPosition() {
            return rewardWeekPosition;
        }

        public int getSex() {
            return sex;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isFollowUser() {
            return isFollowUser;
        }

        public boolean isFreeRewardGift() {
            return isFreeRewardGift;
        }

        public boolean isGroupForbid() {
            return isGroupForbid;
        }

        public boolean isLiveOut() {
            return isLiveOut;
        }

        public boolean isPayCall() {
            return isPayCall;
        }

        public boolean isRoomManager() {
            return isRoomManager;
        }

        public boolean isSVip() {
            return isSVip;
        }

        /**
         * Same test as the host model: only isMysteryCard == 1 counts, and 0 or 2 give false.
         */
        public boolean isSecret() {
            return isMysteryCard == 1;
        }

        /**
         * Only userType 2 returns true. Robot (1) and ordinary (0) users return false, as does any
         * unlisted value.
         */
        public boolean isTeacherType() {
            return userType == 2;
        }

        /**
         * Only some fields have setters. exp, level, levelImage, point, rewardWeekPosition,
         * userType, isFollowUser and isFreeRewardGift have none and change only through
         * deserialization.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCare(String care) {
            this.care = care;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        /**
         * Unlike the other setters, this returns this so calls can chain, as in
         * info.setFrameImage(url).setSex(1).
         */
        public BaseInfoBean setFrameImage(String frameImage) {
            this.frameImage = frameImage;
            return this;
        }

        public void setGroupForbid(boolean groupForbid) {
            isGroupForbid = groupForbid;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIsMysteryCard(int isMysteryCard) {
            this.isMysteryCard = isMysteryCard;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setLiveOut(boolean liveOut) {
            isLiveOut = liveOut;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPayCall(boolean payCall) {
            isPayCall = payCall;
        }

        public void setRoomManager(boolean roomManager) {
            isRoomManager = roomManager;
        }

        public void setSVip(boolean SVip) {
            isSVip = SVip;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
