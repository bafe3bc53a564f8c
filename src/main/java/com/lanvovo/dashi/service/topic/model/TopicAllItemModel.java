package com.lanvovo.dashi.service.topic.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the topic feeds (recommend list, topic answers, collections, a user's timeline):
 * a topic or an answer to a topic, with its author, cover pictures and counters. createTime is in
 * seconds.
 */
public class TopicAllItemModel implements Serializable {
    private String id;
    @SerializedName("topic_id")
    private String topicId;
    private String title;
    private String content;
    private String description;
    private ArrayList<String> cover;
    private User user;
    @SerializedName("created_at")
    private int createTime;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("answer_count")
    private int answerCount;
    /** What the entry is: "topic" or "article". */
    @SerializedName("global_type")
    private String globalType;
    /** How it came about: publish_topic, publish_viewpoint, publish_article. */
    @SerializedName("func_type")
    private String funcType;

    public String getId() {
        return id;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getCover() {
        return cover;
    }

    public User getUser() {
        return user;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getGlobalType() {
        return globalType;
    }

    public String getFuncType() {
        return funcType;
    }
}
