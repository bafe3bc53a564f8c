/*
 * Response model for a voice message. It holds the SendMsgModel fields plus the voice payload,
 * both as a VoiceMsg object and as flat media_src and media_time values. Both forms are read as
 * received, and nothing here derives one from the other.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;

/**
 * @desc 发送语音消息model
 */
public class SendVoiceMsgModel extends SendMsgModel {

    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -4947833065632411998L;

    private VoiceMsg media;

    @SerializedName("media_src")
    private String mediaSrc;

    /**
     * An int of the same kind as ListModel's media_time, unlike the Long in the outgoing
     * VoiceMsgContent.
     */
    @SerializedName("media_time")
    private int mediaTime;

    public VoiceMsg getMedia() {
        return media;
    }

    public void setMedia(VoiceMsg media) {
        this.media = media;
    }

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

    /**
     * Prints only the voice fields; the inherited SendMsgModel fields are left out.
     */
    @Override
    public String toString() {
        return "SendVoiceMsgModel{" +
                "media=" + media +
                ", mediaSrc='" + mediaSrc + '\'' +
                ", mediaTime=" + mediaTime +
                '}';
    }
}
