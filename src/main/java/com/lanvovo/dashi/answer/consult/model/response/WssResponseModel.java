package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A frame received from the consulting-room socket: its command, message, time and data.
 */
public class WssResponseModel<T> implements Serializable {

    private String type;

    private String msg;

    private long time;

    @SerializedName("date_time")
    private String dateTime;

    private T data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
