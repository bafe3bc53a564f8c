package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import java.io.Serializable;

/**
 * One divination report of the user: the question, its state (1: waiting for the answer) and the teacher who answered.
 */
public class CalculateReportModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private int status;
    @SerializedName("ask")
    private String ask;
    @SerializedName("ask_time")
    private String askTime;
    @SerializedName("detail_url")
    private String detailUrl;
    @SerializedName("teacher")
    private User teacherBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getAskTime() {
        return askTime;
    }

    public void setAskTime(String askTime) {
        this.askTime = askTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public User getTeacherBean() {
        return teacherBean;
    }

    public void setTeacherBean(User teacherBean) {
        this.teacherBean = teacherBean;
    }

}
