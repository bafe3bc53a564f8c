/*
 * Outgoing voice message content made of a media source and its duration. The constructor fixes
 * msgType to MsgTypeEnum.VOICE's code, so callers need not set it.
 */
package com.lanvovo.dashi.answer.consult.model.request.msg;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.consult.enums.MsgTypeEnum;

public class VoiceMsgContent extends BaseMsgContent {

    private static final long serialVersionUID = 5116259289823622162L;

    @SerializedName("media_src")
    private String mediaSrc;

    /**
     * Boxed Long, so the duration may be null, unlike the int media_time of the response models.
     */
    @SerializedName("media_time")
    private Long mediaTime;

    public VoiceMsgContent(String mediaSrc, Long mediaTime) {
        this.msgType = MsgTypeEnum.VOICE.getCode();
        this.mediaSrc = mediaSrc;
        this.mediaTime = mediaTime;
    }

    /**
     * Leaves the inherited msgType out of the printed text.
     */
    @Override
    public String toString() {
        return "VoiceMsgContent{" +
                "mediaSrc='" + mediaSrc + '\'' +
                ", mediaTime=" + mediaTime +
                '}';
    }

}
