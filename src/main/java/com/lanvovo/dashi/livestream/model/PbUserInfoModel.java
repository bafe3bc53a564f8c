/*
 * Plain Gson-mapped holder for a user's image URLs and numeric id, with getters and setters. Gson
 * reads each field under its snake_case key. @Expose only matters when Gson is built to exclude
 * fields without it.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PbUserInfoModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 5243009919680939746L;

    @SerializedName("android_bubbles_image")
    @Expose
    private String androidBubblesImage;

    @SerializedName("bubbles_image")
    @Expose
    private String bubblesImage;

    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    /**
     * The primitive long means a missing or null "uid" in the JSON leaves the value at 0, not
     * null.
     */
    @SerializedName("uid")
    @Expose
    private long uid;

    public String getAndroidBubblesImage() {
        return androidBubblesImage;
    }

    public String getBubblesImage() {
        return bubblesImage;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public long getUid() {
        return uid;
    }

    public void setAndroidBubblesImage(String androidBubblesImage) {
        this.androidBubblesImage = androidBubblesImage;
    }

    public void setBubblesImage(String bubblesImage) {
        this.bubblesImage = bubblesImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
