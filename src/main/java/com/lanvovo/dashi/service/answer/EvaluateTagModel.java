package com.lanvovo.dashi.service.answer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The tags a user can pick when evaluating: the positive ones (for a good score) and the negative
 * ones (for a poor score).
 */
public class EvaluateTagModel implements Serializable {

    @SerializedName("up_tag_list")
    private List<TagBean> upTagList;

    @SerializedName("down_tag_list")
    private List<TagBean> downTagList;

    public List<TagBean> getUpTagList() {
        return upTagList == null ? new ArrayList<>() : upTagList;
    }

    public List<TagBean> getDownTagList() {
        return downTagList == null ? new ArrayList<>() : downTagList;
    }

    public static class TagBean implements Serializable {

        private int id;
        private String tag;
        /**
         * Picked on the page; not part of the response.
         */
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
