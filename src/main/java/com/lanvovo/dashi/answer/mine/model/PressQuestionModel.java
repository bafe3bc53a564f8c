package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply to a follow-up question: the id of the new follow-up.
 */
public class PressQuestionModel implements Serializable {
    @SerializedName("press_id")
    private String pressId;

    public String getPressId() {
        return pressId;
    }

    public void setPressId(String pressId) {
        this.pressId = pressId;
    }

}
