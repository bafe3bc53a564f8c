package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The sender of an IM message in a live room. role is "host" for the teacher and "speaker" for a user on a seat.
 */
public class IMSendUserModel implements Serializable {

    private String bubblesDecoratived;
    private String bubblesImageiOS;
    private String birthday;
    private String bubblesImageAndroid;
    private String jobTitle;
    private String sign;
    private boolean freeze;
    private boolean hasManagerAuthority;
    private boolean userIsFirstConsume;
    private String uid;
    private String nickname;
    private String avatar;
    private String role;
    private String levelImage;
    private String frameImage;
    private boolean secret;
    private boolean follow;
    private int sex;
    private int level;
    private boolean sVip;
    private String enterSvgaUrl;
    private boolean defaultAvatar;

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSVip() {
        return sVip;
    }

    public void setSVip(boolean sVip) {
        this.sVip = sVip;
    }

    public String getEnterSvgaUrl() {
        return enterSvgaUrl;
    }

    public void setEnterSvgaUrl(String enterSvgaUrl) {
        this.enterSvgaUrl = enterSvgaUrl;
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBubblesImageAndroid() {
        return bubblesImageAndroid;
    }

    public void setBubblesImageAndroid(String bubblesImageAndroid) {
        this.bubblesImageAndroid = bubblesImageAndroid;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public boolean isHasManagerAuthority() {
        return hasManagerAuthority;
    }

    public void setHasManagerAuthority(boolean hasManagerAuthority) {
        this.hasManagerAuthority = hasManagerAuthority;
    }

    public boolean isUserIsFirstConsume() {
        return userIsFirstConsume;
    }

    public void setUserIsFirstConsume(boolean userIsFirstConsume) {
        this.userIsFirstConsume = userIsFirstConsume;
    }

    /**
     * The teacher of the room.
     */
    public boolean isHostRole() {
        return "host".equals(role);
    }

    /**
     * A manager of the room.
     */
    public boolean isAdminRole() {
        return "admin".equals(role);
    }

    public boolean teacher() {
        return isHostRole();
    }

    public String getBubblesDecoratived() {
        return bubblesDecoratived;
    }

    public void setBubblesDecoratived(String bubblesDecoratived) {
        this.bubblesDecoratived = bubblesDecoratived;
    }

    public String getBubblesImageiOS() {
        return bubblesImageiOS;
    }

    public void setBubblesImageiOS(String bubblesImageiOS) {
        this.bubblesImageiOS = bubblesImageiOS;
    }

    /**
     * 用户类型
     */
    private int userType;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
