package com.lanvovo.dashi.share;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user of a third-party account (QQ, WeChat, Weibo) that asks to log in or be bound.
 */
public class ThirdPartyUserInfo implements Serializable {
    @SerializedName("openid")
    private String openId;
    @SerializedName("unionid")
    private String unionId;
    private String nickname;
    private String avatar;
    private int sex;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
