package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 推荐流中的即时倾诉模块：分类标签，及每个分类下的老师列表（与 categoryList 一一对应）
 */
public class InstantTalkModel implements Serializable {
    @SerializedName("category_list")
    private List<CategoryTitleTagModel.Category> categoryList;
    @SerializedName("teacher_list")
    private List<List<TeacherServerModel>> teacherList;

    public List<CategoryTitleTagModel.Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryTitleTagModel.Category> categoryList) {
        this.categoryList = categoryList;
    }

    public List<List<TeacherServerModel>> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<List<TeacherServerModel>> teacherList) {
        this.teacherList = teacherList;
    }
}
