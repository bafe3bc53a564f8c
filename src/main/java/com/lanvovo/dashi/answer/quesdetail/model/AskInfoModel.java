package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import java.io.Serializable;

/**
 * A question of a live room and the teacher who answers it.
 */
public class AskInfoModel implements Serializable {
    @SerializedName("answer_user")
    private User answerUser;

    public User getAnswerUser() {
        return answerUser;
    }

    public void setAnswerUser(User answerUser) {
        this.answerUser = answerUser;
    }

}
