package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The service bought in a consulting room.
 */
public class ServerInfoModel implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("intro")
    private String intro;
    @SerializedName("detail")
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
