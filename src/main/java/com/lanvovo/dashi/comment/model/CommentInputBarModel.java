package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * State of the reply input bar: the target comment and its like and reply counts.
 */
public class CommentInputBarModel implements Serializable {
    @SerializedName("target_id")
    private String targetId;
    @SerializedName("liked")
    private boolean liked;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("current_reply")
    private boolean currentReply;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isCurrentReply() {
        return currentReply;
    }

    public void setCurrentReply(boolean currentReply) {
        this.currentReply = currentReply;
    }

}
