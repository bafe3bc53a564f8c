/*
 * Gson-mapped record of the most recent call, holding an id, a message, two user ids and a voice
 * status code, with one helper that classifies the status.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 最近一次来电记录
 */
public class CallRecentModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -4772727273795304538L;

    @SerializedName("id")
    private int id;
    @SerializedName("msg")
    private String msg;
    @SerializedName("teacher_uid")
    private String teacherUid;
    @SerializedName("uid")
    private String uid;
    @SerializedName("voc_status")
    private int vocStatus;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getUid() {
        return uid;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    /**
     * True only for status 2 or 3; any other code gives false, including 0 when voc_status is
     * absent from the JSON.
     */
    public boolean isVocCancelOrNoConnect() {
        return vocStatus == 2 || vocStatus == 3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }
}
