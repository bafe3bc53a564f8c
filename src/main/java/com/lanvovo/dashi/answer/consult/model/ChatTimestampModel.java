package com.lanvovo.dashi.answer.consult.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Time row between chat messages.
 */
public class ChatTimestampModel implements Serializable {
    @SerializedName("date_time")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public ChatTimestampModel() {
    }

    public ChatTimestampModel(String dateTime) {
        this.dateTime = dateTime;
    }

}
