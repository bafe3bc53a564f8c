package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Unread message count of a consulting room.
 */
public class UnreadNumModel implements Serializable {
    @SerializedName("unread_num")
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

}
