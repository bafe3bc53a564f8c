package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import java.io.Serializable;

/**
 * One reply under a comment.
 */
public class CommentReplyModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("content")
    private String content;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("is_like")
    private boolean liked;
    @SerializedName("user")
    private User user;
    @SerializedName("mine_publish")
    private boolean minePublish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isMinePublish() {
        return minePublish;
    }

    public void setMinePublish(boolean minePublish) {
        this.minePublish = minePublish;
    }

}
