package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The topic at the top of the user-voice page: its background picture and its description.
 */
public class TopModel implements Serializable {

    @SerializedName("bg_url")
    private String bgUrl;
    private String description;

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
