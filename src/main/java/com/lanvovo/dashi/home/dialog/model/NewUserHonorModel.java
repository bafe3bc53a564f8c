package com.lanvovo.dashi.home.dialog.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The new user's honour (HomeApi.getHonorInfo / requestNewUserHonor): its bottom banner (image,
 * seconds left, the action it opens) and the popup image shown before the honour dialog.
 */
public class NewUserHonorModel implements Serializable {

    @SerializedName("bottom_info")
    private BottomInfo bottomInfo;

    public BottomInfo getBottomInfo() {
        return bottomInfo;
    }

    public void setBottomInfo(BottomInfo bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public static class BottomInfo implements Serializable {
        private String action;
        private JsonElement actioncontent;
        @SerializedName("bottom_img_url")
        private String bottomImgUrl;
        @SerializedName("dialog_url")
        private String dialogUrl;
        /**
         * Seconds left of the free offer.
         */
        private long ttl;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public Object getActioncontent() {
            return actioncontent == null ? "" : actioncontent;
        }

        public void setActioncontent(JsonElement actioncontent) {
            this.actioncontent = actioncontent;
        }

        public String getBottomImgUrl() {
            return bottomImgUrl;
        }

        public void setBottomImgUrl(String bottomImgUrl) {
            this.bottomImgUrl = bottomImgUrl;
        }

        public String getDialogUrl() {
            return dialogUrl;
        }

        public void setDialogUrl(String dialogUrl) {
            this.dialogUrl = dialogUrl;
        }

        public long getTtl() {
            return ttl;
        }

        public void setTtl(long ttl) {
            this.ttl = ttl;
        }
    }
}
