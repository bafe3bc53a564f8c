package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's VIP profile (HomeApi.requestVipProfile): today's sign-in state, its icon and the
 * action of the sign-in entry.
 */
public class VipProfileModel implements Serializable {

    @SerializedName("sign_info")
    private SignInfo signInfo;

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public static class SignInfo implements Serializable {
        /**
         * 1 when the user signed in today.
         */
        @SerializedName("is_today_sign")
        private int isTodaySign;
        @SerializedName("sign_icon")
        private String signIcon;
        @SerializedName("sign_bottom_info")
        private SignBottomInfo signBottomInfo;

        public int getIsTodaySign() {
            return isTodaySign;
        }

        public void setIsTodaySign(int isTodaySign) {
            this.isTodaySign = isTodaySign;
        }

        public String getSignIcon() {
            return signIcon;
        }

        public void setSignIcon(String signIcon) {
            this.signIcon = signIcon;
        }

        public SignBottomInfo getSignBottomInfo() {
            return signBottomInfo;
        }

        public void setSignBottomInfo(SignBottomInfo signBottomInfo) {
            this.signBottomInfo = signBottomInfo;
        }
    }

    public static class SignBottomInfo implements Serializable {
        private String action;
        private JsonElement actioncontent;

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
    }
}
