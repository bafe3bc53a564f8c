/*
 * Gson-mapped icon settings for one home tab: a normal cover, a selected cover and an integer sort
 * value.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTabIconModel implements Serializable {

    private static final long serialVersionUID = -5356563881513933590L;
    @SerializedName("cover")
    private String cover;
    @SerializedName("selected_cover")
    private String selectedCover;
    /**
     * sort defaults to 0 when the key is missing from the JSON.
     */
    @SerializedName("sort")
    private int sort;

    public String getCover() {
        return cover;
    }

    public String getSelectedCover() {
        return selectedCover;
    }

    public int getSort() {
        return sort;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSelectedCover(String selectedCover) {
        this.selectedCover = selectedCover;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
