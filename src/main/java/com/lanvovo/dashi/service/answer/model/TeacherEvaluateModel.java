package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a teacher's evaluations and their total count.
 */
public class TeacherEvaluateModel implements Serializable {
    @SerializedName("list")
    private List<ListModel> list;
    @SerializedName("total")
    private int total;

    public List<ListModel> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One evaluation: the user, the rating, the text and the teacher's reply.
     */
    public static class ListModel implements Serializable {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("rank")
        private float rank;
        @SerializedName("created_at")
        private String createAt;
        @SerializedName("content")
        private String content;
        @SerializedName("reply_content")
        private String replyContent;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public float getRank() {
            return rank;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getContent() {
            return content;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
