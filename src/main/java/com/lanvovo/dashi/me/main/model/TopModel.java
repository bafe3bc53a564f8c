package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;

import java.io.Serializable;

/**
 * Header row of the mine tab: the user, the avatar frame, points and experience, and the SVIP
 * state.
 */
public class TopModel implements Serializable {
    private User user;
    @SerializedName("user_frame_image")
    private UserFrameImage userFrameImage;
    @SerializedName("vip_profile")
    private VipProfileModel vipProfileModel;
    @SerializedName("svip_info")
    private SVIPInfoModel svipInfoModel;

    public TopModel() {
    }

    public TopModel(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserFrameImage getUserFrameImage() {
        return userFrameImage;
    }

    public VipProfileModel getVipProfileModel() {
        return vipProfileModel;
    }

    public void setVipProfileModel(VipProfileModel vipProfileModel) {
        this.vipProfileModel = vipProfileModel;
    }

    public SVIPInfoModel getSvipInfoModel() {
        return svipInfoModel;
    }

    public void setSvipInfoModel(SVIPInfoModel svipInfoModel) {
        this.svipInfoModel = svipInfoModel;
    }

    public static class UserFrameImage implements Serializable {
        @SerializedName("frame_image")
        private String frameImage;

        public String getFrameImage() {
            return frameImage;
        }
    }
}
