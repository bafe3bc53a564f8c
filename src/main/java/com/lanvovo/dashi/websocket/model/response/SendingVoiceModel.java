package com.lanvovo.dashi.websocket.model.response;

/**
 * 正在发送中的语音（本地占位）：录音地址与自己的头像；voiceId 为录音地址，发送结果回来时按它找回占位。
 */
public class SendingVoiceModel {

    private final String voiceUrl;
    private final String avatar;

    public SendingVoiceModel(String voiceUrl, String avatar) {
        this.voiceUrl = voiceUrl;
        this.avatar = avatar;
    }

    public String getVoiceId() {
        return voiceUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getAvatar() {
        return avatar;
    }
}
