package com.lanvovo.dashi.topic.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

/**
 * A topic (question) with its description, pictures, tags and counters; expand is the local
 * state of the folded description.
 */
public class TopicDetailModel implements Serializable {
    private String id;
    private String title;
    private String description;
    private List<Images> images;
    private List<String> tags;
    @SerializedName("follow_count")
    private int followCount;
    @SerializedName("answer_count")
    private int answerCount;
    @SerializedName("is_follow")
    private boolean follow;
    @SerializedName("is_me_publish")
    private boolean mePublish;
    private transient boolean expand;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Images> getImages() {
        return images;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isMePublish() {
        return mePublish;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
