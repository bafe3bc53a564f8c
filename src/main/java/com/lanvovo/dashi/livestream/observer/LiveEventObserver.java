/*
 * RxJava observer that passes each LiveEvent to exactly one protected hook, chosen by testing the
 * event's type predicates in a fixed order. Subclasses override only the hooks they care about;
 * every default hook does nothing. Subscription, errors and completion are accepted and ignored.
 */
package com.lanvovo.dashi.livestream.observer;

import com.lanvovo.dashi.livestream.event.LiveEvent;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LiveEventObserver implements Observer<LiveEvent> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(LiveEvent event) {
        // The first predicate that matches wins, so an event matching several types reaches only
        // the earliest hook in this chain.
        if (event.isGiftDetail()) {
            // Room id and user id are passed as the hook's fromId and toId.
            onSendGiftDetail(event.getRoomId(), event.getUserId(), event.getSeatId(), event.getExtraInfo());
        } else if (event.isSeatChanged()) {
            onSeatChanged(event.getRoomId(), event.getUserId(), event.getSeatId(),
                    event.getFromSeat(), event.getToSeat());
        } else if (event.isSendGift()) {
            // The seat id goes into the hook's third parameter.
            onSendGift(event.getRoomId(), event.getUserId(), event.getSeatId());
        } else if (event.isMicOff()) {
            onMicOff(event.getRoomId(), event.getUserId(), event.getSeatId());
        } else if (event.isMicOn()) {
            // These last three hooks get only the room id, passed into a parameter named userId.
            onMicOn(event.getRoomId());
        } else if (event.isGuestJoined()) {
            onGuestJoined(event.getRoomId());
        } else if (event.isGuestLeft()) {
            // An event that matches no predicate is dropped silently.
            onGuestLeft(event.getRoomId());
        }
    }

    /**
     * Errors are swallowed, and under the Rx contract no further events arrive after onError.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    protected void onSeatChanged(String roomId, String userId, String seatId,
                                 int fromSeat, int toSeat) {
    }

    protected void onSendGift(String roomId, String userId, String giftId) {
    }

    protected void onSendGiftDetail(String fromId,String toId, String giftId, StreamExtraInfoModel extraInfoModel){

    }

    protected void onMicOff(String roomId, String userId, String seatId) {
    }

    protected void onMicOn(String userId) {
    }

    protected void onGuestJoined(String userId) {
    }

    protected void onGuestLeft(String userId) {
    }

}
