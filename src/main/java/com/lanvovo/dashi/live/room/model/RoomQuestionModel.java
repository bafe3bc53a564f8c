/*
 * Gathers host, secret and paid-call flags, an IMOutSitModel for the question, a seated user's
 * profile, a theme and a free voice time in one Serializable object. It has no Gson annotations
 * and is filled through setters; setTheme alone returns this for chaining.
 */
package com.lanvovo.dashi.live.room.model;

import com.lanvovo.dashi.livestream.model.IMOutSitModel;

import java.io.Serializable;

/**
 * RoomQuestionModel
 *
 */
public class RoomQuestionModel implements Serializable {

    private static final long serialVersionUID = -4073405076562640400L;

    private boolean isHost;

    private boolean isSecret;

    private boolean isPaidCall;

    /**
     * Java serialization succeeds only if the IMOutSitModel and SeatUpUserProfileModel held here
     * are serializable too.
     */
    private IMOutSitModel mQuestionInfo;

    private SeatUpUserProfileModel mSeatUpUserProfile;

    private String theme;

    /**
     * An int with no unit set here; it stays 0 until setVocFreeTime is called.
     */
    private int vocFreeTime;

    public IMOutSitModel getQuestionInfo() {
        return mQuestionInfo;
    }

    public SeatUpUserProfileModel getSeatUpUserProfile() {
        return mSeatUpUserProfile;
    }

    public String getTheme() {
        return theme;
    }

    public int getVocFreeTime() {
        return vocFreeTime;
    }

    /**
     * Boolean fields named isX get getters isX and setters setX without the is prefix.
     */
    public boolean isHost() {
        return isHost;
    }

    public boolean isPaidCall() {
        return isPaidCall;
    }

    public boolean isSecret() {
        return isSecret;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setPaidCall(boolean paidCall) {
        isPaidCall = paidCall;
    }

    public void setQuestionInfo(IMOutSitModel questionInfo) {
        this.mQuestionInfo = questionInfo;
    }

    public void setSeatUpUserProfile(SeatUpUserProfileModel seatUpUserProfile) {
        this.mSeatUpUserProfile = seatUpUserProfile;
    }

    public void setSecret(boolean secret) {
        isSecret = secret;
    }

    public RoomQuestionModel setTheme(String theme) {
        this.theme = theme;
        return this;
    }

    public void setVocFreeTime(int vocFreeTime) {
        this.vocFreeTime = vocFreeTime;
    }
}
