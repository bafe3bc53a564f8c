package com.lanvovo.dashi.message.interact.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Summary of the interaction messages: for each kind the newest message and the unread count.
 */
public class InteractMainModel implements Serializable {
    private InteractData like;
    private InteractData comment;
    @SerializedName("reply_topic")
    private InteractData replyTopic;
    @SerializedName("topic_invitation")
    private InteractData topicInvitation;

    public InteractData getLike() {
        return like;
    }

    public InteractData getComment() {
        return comment;
    }

    public InteractData getReplyTopic() {
        return replyTopic;
    }

    public InteractData getTopicInvitation() {
        return topicInvitation;
    }

    public static class InteractData implements Serializable {
        /**
         * Unread count.
         */
        private int num;
        private InteractEntryModel data;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public InteractEntryModel getData() {
            return data;
        }
    }
}
