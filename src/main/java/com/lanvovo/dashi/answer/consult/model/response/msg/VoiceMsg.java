/*
 * Serializable holder for one voice message: Gson maps the JSON keys media_src and media_time to a
 * source string and an int time, and toString prints both fields.
 */
package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceMsg implements Serializable {
    private static final long serialVersionUID = -7140168460725060482L;
    @SerializedName("media_src")
    private String mediaSrc;
    /**
     * Stays 0 when the JSON has no media_time key.
     */
    @SerializedName("media_time")
    private int mediaTime;

    public String getMediaSrc() {
        return mediaSrc;
    }

    public void setMediaSrc(String mediaSrc) {
        this.mediaSrc = mediaSrc;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(int mediaTime) {
        this.mediaTime = mediaTime;
    }

    @Override
    public String toString() {
        return "VoiceMsg{" +
                "mediaSrc='" + mediaSrc + '\'' +
                ", mediaTime=" + mediaTime +
                '}';
    }
}
