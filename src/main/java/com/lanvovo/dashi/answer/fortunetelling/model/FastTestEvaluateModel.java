package com.lanvovo.dashi.answer.fortunetelling.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import java.io.Serializable;

/**
 * One evaluation of a fast test.
 */
public class FastTestEvaluateModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("content")
    private String content;
    @SerializedName("score")
    private int score;
    @SerializedName("user")
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
