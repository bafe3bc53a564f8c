package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The free chat's user state for the room: whether the user has sent a message, ordered before or
 * is new, the dispatch link, and (type 1 with content) the ask to complete the personal info, with
 * whether that window may be closed.
 */
public class PerfectPersonalInfoModel implements Serializable {

    @SerializedName("type")
    private int type;
    @SerializedName("user_have_send_msg")
    private boolean userHaveSendMsg;
    @SerializedName("dispatch_url")
    private String dispatchUrl;
    @SerializedName("is_put_order")
    private boolean putOrder;
    @SerializedName("is_new_user")
    private boolean newUser;
    @SerializedName("content")
    private ContentBean contentBean;
    @SerializedName("can_close")
    private boolean canClose;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUserHaveSendMsg() {
        return userHaveSendMsg;
    }

    public void setUserHaveSendMsg(boolean userHaveSendMsg) {
        this.userHaveSendMsg = userHaveSendMsg;
    }

    public String getDispatchUrl() {
        return dispatchUrl;
    }

    public void setDispatchUrl(String dispatchUrl) {
        this.dispatchUrl = dispatchUrl;
    }

    public boolean isPutOrder() {
        return putOrder;
    }

    public void setPutOrder(boolean putOrder) {
        this.putOrder = putOrder;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    /**
     * The text of the personal-info window.
     */
    public static class ContentBean implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;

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
