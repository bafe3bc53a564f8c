package com.lanvovo.dashi.livestream.model;

/**
 * Tells a new user in the room how long they may talk with the teacher for free (vocFreeTime, seconds).
 */
public class IMFreeConnectTipModel extends IIMBaseModel {

    private String name;
    private int vocFreeTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVocFreeTime() {
        return vocFreeTime;
    }

    public void setVocFreeTime(int vocFreeTime) {
        this.vocFreeTime = vocFreeTime;
    }

    public IMFreeConnectTipModel() {
    }

    public IMFreeConnectTipModel(String name) {
        this.name = name;
    }

}
