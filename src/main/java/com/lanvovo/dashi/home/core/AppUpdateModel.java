/*
 * Gson-mapped description of an app update: text content, a link, a version string and a force
 * flag.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * APP更新
 *
 */
public class AppUpdateModel implements Serializable {

    private String content;
    private String link;
    private String version;
    /**
     * The JSON key is_force maps to isForce; the other fields rely on Gson's default of matching
     * the field name, so a missing key leaves null or false.
     */
    @SerializedName("is_force")
    private boolean isForce;

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
