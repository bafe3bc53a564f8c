package com.lanvovo.dashi.service.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item of the home recommend and follow lists: a live room, a topic, a banner or an FM audio (showType says which).
 */
public class HomeRecommModel extends com.lanvovo.dashi.service.live.LiveInfoModel implements Serializable {
    @SerializedName("show_type")
    private String showType;
    private String image;
    @SerializedName("teacher_uid")
    private String teacherUid;
    @SerializedName("topic_id")
    private String topicId;
    private int like;
    private int comment;
    private com.lanvovo.dashi.service.login.User user;
    private String action;
    @SerializedName("action_content")
    private com.google.gson.JsonElement actionContent;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public com.lanvovo.dashi.service.login.User getUser() {
        return user;
    }

    public void setUser(com.lanvovo.dashi.service.login.User user) {
        this.user = user;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public com.google.gson.JsonElement getActionContent() {
        return actionContent;
    }

    public void setActionContent(com.google.gson.JsonElement actionContent) {
        this.actionContent = actionContent;
    }
}
