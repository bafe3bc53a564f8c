package com.lanvovo.dashi.livestream.model;

/**
 * The answer to a PK invitation: accepted (ok) or not, and when the PK ends.
 */
public class IMLiveTeacherConnRespondModel extends IIMBaseModel {

    private boolean ok;
    private int result;
    private long endTime;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
