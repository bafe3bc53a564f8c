package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Banner area of the ask-teacher home page: the banner pictures and what a click on each does.
 */
public class MainBannerModel implements Serializable {
    @SerializedName("list")
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public static class ListModel implements Serializable {
        @SerializedName("cover")
        private String cover;
        @SerializedName("action")
        private String action;
        @SerializedName("action_content")
        private com.google.gson.JsonElement actionContent;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public com.google.gson.JsonElement getActionContent() {
            return actionContent;
        }

        public void setActionContent(com.google.gson.JsonElement actionContent) {
            this.actionContent = actionContent;
        }

    }

}
