package com.lanvovo.dashi.livestream.event;

import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;

/**
 * Something that happened in a live room: a gift sent (with its detail), a seat change, a mic turned
 * off or on, a guest joining or leaving. One flag tells which; LiveEventObserver hands it on.
 */
public class LiveEvent {

    private String roomId;
    private String userId;
    private String seatId;
    private int fromSeat;
    private int toSeat;
    private StreamExtraInfoModel extraInfo;
    private boolean giftDetail;
    private boolean seatChanged;
    private boolean sendGift;
    private boolean micOff;
    private boolean micOn;
    private boolean guestJoined;
    private boolean guestLeft;

    public LiveEvent setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public LiveEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public LiveEvent setSeatId(String seatId) {
        this.seatId = seatId;
        return this;
    }

    public String getSeatId() {
        return seatId;
    }

    public LiveEvent setFromSeat(int fromSeat) {
        this.fromSeat = fromSeat;
        return this;
    }

    public int getFromSeat() {
        return fromSeat;
    }

    public LiveEvent setToSeat(int toSeat) {
        this.toSeat = toSeat;
        return this;
    }

    public int getToSeat() {
        return toSeat;
    }

    public LiveEvent setExtraInfo(StreamExtraInfoModel extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public StreamExtraInfoModel getExtraInfo() {
        return extraInfo;
    }

    public LiveEvent setGiftDetail(boolean giftDetail) {
        this.giftDetail = giftDetail;
        return this;
    }

    public boolean isGiftDetail() {
        return giftDetail;
    }

    public LiveEvent setSeatChanged(boolean seatChanged) {
        this.seatChanged = seatChanged;
        return this;
    }

    public boolean isSeatChanged() {
        return seatChanged;
    }

    public LiveEvent setSendGift(boolean sendGift) {
        this.sendGift = sendGift;
        return this;
    }

    public boolean isSendGift() {
        return sendGift;
    }

    public LiveEvent setMicOff(boolean micOff) {
        this.micOff = micOff;
        return this;
    }

    public boolean isMicOff() {
        return micOff;
    }

    public LiveEvent setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public LiveEvent setGuestJoined(boolean guestJoined) {
        this.guestJoined = guestJoined;
        return this;
    }

    public boolean isGuestJoined() {
        return guestJoined;
    }

    public LiveEvent setGuestLeft(boolean guestLeft) {
        this.guestLeft = guestLeft;
        return this;
    }

    public boolean isGuestLeft() {
        return guestLeft;
    }
}
