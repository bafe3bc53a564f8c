/*
 * Describes one room seat: a user id, avatar, frame image, mic status, ranking, mystery card flag,
 * seated and empty flags, and the IMOutSitModel of the sitter. Only is_mystery_card carries a JSON
 * key annotation; the rest are filled through setters or by field name, and the avatar, frame,
 * ranking and seat-up setters return this for chaining.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;

import java.io.Serializable;

/**
 * RoomSeatModel
 *
 */
public class RoomSeatModel implements Serializable {

    private static final long serialVersionUID = 7490033399667916417L;

    private String userId;

    private String avatar;

    /**
     * Exposed as avatarWear: getAvatarWear and setAvatarWear read and write this field.
     */
    private String frameImage;

    /**
     * Starts as CLOSE_MIC, so a seat built by either constructor reports a closed mic until
     * setMicStatusEnum is called.
     */
    private SeatUpMicStatusEnum micStatusEnum = SeatUpMicStatusEnum.CLOSE_MIC;

    private int ranking;

    @SerializedName("is_mystery_card")
    private int isMysteryCard;

    private boolean isSeatUp;

    private boolean isEmptySeat;

    private IMOutSitModel mSitUser;

    public boolean isEmptySeat() {
        return isEmptySeat;
    }

    public void setEmptySeat(boolean emptySeat) {
        isEmptySeat = emptySeat;
    }

    public String getUserId() {
        return userId;
    }

    public IMOutSitModel getSitUser() {
        return mSitUser;
    }

    public void setSitUser(IMOutSitModel sitUser) {
        this.mSitUser = sitUser;
    }

    public RoomSeatModel() {
    }

    /**
     * Sets only the empty flag; all other fields keep their defaults.
     */
    public RoomSeatModel(boolean isEmptySeat) {
        this.isEmptySeat = isEmptySeat;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarWear() {
        return frameImage;
    }

    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public SeatUpMicStatusEnum getMicStatusEnum() {
        return micStatusEnum;
    }

    public int getRanking() {
        return ranking;
    }

    public boolean isSeatUp() {
        return isSeatUp;
    }

    /**
     * True only when is_mystery_card is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isSecret(){
        return isMysteryCard == 1;
    }

    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public void setMicStatusEnum(SeatUpMicStatusEnum micStatusEnum) {
        this.micStatusEnum = micStatusEnum;
    }

    public RoomSeatModel setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public RoomSeatModel setAvatarWear(String avatarWear) {
        this.frameImage = avatarWear;
        return this;
    }

    public RoomSeatModel setRanking(int ranking) {
        this.ranking = ranking;
        return this;
    }

    public RoomSeatModel setSeatUp(boolean seatUp) {
        this.isSeatUp = seatUp;
        return this;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
