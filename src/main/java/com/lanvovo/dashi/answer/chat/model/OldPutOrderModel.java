package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether a returning user's earlier order in this room was answered and listened to (asked
 * on leaving the room).
 */
public class OldPutOrderModel implements Serializable {

    @SerializedName("contents")
    private ContentsBean contents;

    public ContentsBean getContents() {
        return contents;
    }

    public void setContents(ContentsBean contents) {
        this.contents = contents;
    }

    /**
     * The earlier order's state.
     */
    public static class ContentsBean implements Serializable {

        @SerializedName("is_answer")
        private boolean answer;
        @SerializedName("is_listen")
        private boolean listen;

        public boolean isAnswer() {
            return answer;
        }

        public void setAnswer(boolean answer) {
            this.answer = answer;
        }

        public boolean isListen() {
            return listen;
        }

        public void setListen(boolean listen) {
            this.listen = listen;
        }

    }
}
