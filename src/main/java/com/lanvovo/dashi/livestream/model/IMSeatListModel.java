package com.lanvovo.dashi.livestream.model;

import java.util.List;

/**
 * The seats of a live room: the users on them, the users waiting, and the viewer's own place.
 */
public class IMSeatListModel extends IIMBaseModel {

    private List<String> applyUser;
    private int listCount;
    private long pubCallDuration;
    private int sitUserCount;
    private List<IMOutSitModel> list;
    private List<IMOutSitModel> sitUserList;
    private int sittingNumber;
    private String seatApplyId;
    private boolean continuousWheat;
    private boolean inSeatQueue;

    public List<IMOutSitModel> getList() {
        return list;
    }

    public void setList(List<IMOutSitModel> list) {
        this.list = list;
    }

    public List<IMOutSitModel> getSitUserList() {
        return sitUserList;
    }

    public void setSitUserList(List<IMOutSitModel> sitUserList) {
        this.sitUserList = sitUserList;
    }

    public int getSittingNumber() {
        return sittingNumber;
    }

    public void setSittingNumber(int sittingNumber) {
        this.sittingNumber = sittingNumber;
    }

    public String getSeatApplyId() {
        return seatApplyId;
    }

    public void setSeatApplyId(String seatApplyId) {
        this.seatApplyId = seatApplyId;
    }

    public boolean isContinuousWheat() {
        return continuousWheat;
    }

    public void setContinuousWheat(boolean continuousWheat) {
        this.continuousWheat = continuousWheat;
    }

    public boolean isInSeatQueue() {
        return inSeatQueue;
    }

    public void setInSeatQueue(boolean inSeatQueue) {
        this.inSeatQueue = inSeatQueue;
    }

    public List<String> getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(List<String> applyUser) {
        this.applyUser = applyUser;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public long getPubCallDuration() {
        return pubCallDuration;
    }

    public void setPubCallDuration(long pubCallDuration) {
        this.pubCallDuration = pubCallDuration;
    }

    public int getSitUserCount() {
        return sitUserCount;
    }

    public void setSitUserCount(int sitUserCount) {
        this.sitUserCount = sitUserCount;
    }
}
