package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply to an evaluation of an answer.
 */
public class AddAskCommentModel implements Serializable {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
