package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 推荐流中的一条 FM 音频：封面、名称、播放数、主播，以及打开 FM 直播所需的类型、id 和音频 id；halfPadding 时顶部留半个间距
 */
public class AudioModel implements Serializable {
    private String id;
    private String type;
    @SerializedName("audio_id")
    private String audioId;
    private String name;
    private String cover;
    @SerializedName("play_total")
    private long playTotal;
    private TeacherBean teacher;
    private boolean halfPadding;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getPlayTotal() {
        return playTotal;
    }

    public void setPlayTotal(long playTotal) {
        this.playTotal = playTotal;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public boolean isHalfPadding() {
        return halfPadding;
    }

    public void setHalfPadding(boolean halfPadding) {
        this.halfPadding = halfPadding;
    }

    public static class TeacherBean implements Serializable {
        private String uid;
        private String nickname;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
