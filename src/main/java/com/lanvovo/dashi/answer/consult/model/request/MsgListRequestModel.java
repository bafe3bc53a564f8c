/*
 * Request for a page of chat history, carrying only the prev_id cursor, written under that key
 * through Gson's SerializedName.
 */
package com.lanvovo.dashi.answer.consult.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @desc 请求 msg_list
 */
public class MsgListRequestModel implements Serializable {

    private static final long serialVersionUID = 4178196152054884056L;

    /**
     * Uses the same prev_id key as the history response MsgListModel.
     */
    @SerializedName("prev_id")
    private int prevId;

    public MsgListRequestModel(int prevId) {
        this.prevId = prevId;
    }

    public int getPrevId() {
        return prevId;
    }

    public void setPrevId(int prevId) {
        this.prevId = prevId;
    }

    /**
     * Prints the int prevId wrapped in quotes.
     */
    @Override
    public String toString() {
        return "MsgList{" +
                "prevId='" + prevId + '\'' +
                '}';
    }
}
