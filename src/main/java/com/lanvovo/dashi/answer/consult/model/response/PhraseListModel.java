package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Quick phrases the user can send in a consulting room.
 */
public class PhraseListModel implements Serializable {
    @SerializedName("list")
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public static class ListModel implements Serializable {
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

}
