package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Advertising row of the ask-teacher home page; type (AskTeacherAdEnum code) picks how it is shown.
 */
public class MainAdModel implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("list")
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ListBean() {
        }

        public ListBean(String content) {
            this.content = content;
        }

    }

}
