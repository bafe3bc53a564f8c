package com.lanvovo.dashi.service.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The notification switches of the settings page: free chat, consultation, live start, question
 * answers, comments, likes, topic replies, replies to followed topics and topic invitations.
 */
public class NotifyModel implements Serializable {

    @SerializedName("free_chat")
    private boolean freeChat;

    @SerializedName("consultance")
    private boolean consultance;

    @SerializedName("live_start")
    private boolean liveStart;

    @SerializedName("ask_answer")
    private boolean askAnswer;

    @SerializedName("ask_comment")
    private boolean comment;

    @SerializedName("ask_like")
    private boolean like;

    @SerializedName("topic_reply")
    private boolean topicReply;

    @SerializedName("topic_reply_follow")
    private boolean topicReplyFollow;

    @SerializedName("topic_invite")
    private boolean topicInvite;

    public boolean isFreeChat() {
        return freeChat;
    }

    public void setFreeChat(boolean freeChat) {
        this.freeChat = freeChat;
    }

    public boolean isConsultance() {
        return consultance;
    }

    public void setConsultance(boolean consultance) {
        this.consultance = consultance;
    }

    public boolean isLiveStart() {
        return liveStart;
    }

    public void setLiveStart(boolean liveStart) {
        this.liveStart = liveStart;
    }

    public boolean isAskAnswer() {
        return askAnswer;
    }

    public void setAskAnswer(boolean askAnswer) {
        this.askAnswer = askAnswer;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isTopicReply() {
        return topicReply;
    }

    public void setTopicReply(boolean topicReply) {
        this.topicReply = topicReply;
    }

    public boolean isTopicReplyFollow() {
        return topicReplyFollow;
    }

    public void setTopicReplyFollow(boolean topicReplyFollow) {
        this.topicReplyFollow = topicReplyFollow;
    }

    public boolean isTopicInvite() {
        return topicInvite;
    }

    public void setTopicInvite(boolean topicInvite) {
        this.topicInvite = topicInvite;
    }
}
