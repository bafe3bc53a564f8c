package com.lanvovo.dashi.live.room.upseat;

import java.io.Serializable;

/**
 * An application for a seat: what is sent (room, live, question, birth data, images, fast flag,
 * tarot result) and what the answer carries back (the application id, the place in the queue and
 * a message).
 */
public class ApplySeatModel implements Serializable {

    private String id;
    private String lid;
    private String liveId;
    private String issue;
    private String sex;
    private long birthTime;
    private String calendar;
    private String images;
    private boolean fast;
    private String resultId;
    private int sittingNumber;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getImages() {
        return images;
    }

    public boolean getFast() {
        return fast;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public int getSittingNumber() {
        return sittingNumber;
    }

    public String getMsg() {
        return msg;
    }
}
