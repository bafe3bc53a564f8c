package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Service categories of the ask-teacher home page: the top row and the child grid.
 */
public class TeacherServerCategoryModel implements Serializable {
    @SerializedName("top")
    private List<ListModel> top;
    @SerializedName("child")
    private List<ListModel> child;

    public List<ListModel> getTop() {
        return top;
    }

    public void setTop(List<ListModel> top) {
        this.top = top;
    }

    public List<ListModel> getChild() {
        return child;
    }

    public void setChild(List<ListModel> child) {
        this.child = child;
    }

    public static class ListModel implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }

}
