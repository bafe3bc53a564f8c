package com.lanvovo.dashi.livestream.service;

import com.lanvovo.dashi.livestream.event.ImEventInfo;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The IM events of the live module (received messages, forced offline) as streams, for the
 * screens that listen to coins, calls and room messages. The IM connection hands its events in
 * through {@link #onEvent}.
 */
public class ImEventService {

    private final PublishSubject<ImEventInfo> events = PublishSubject.create();

    /**
     * Every IM event, message or not.
     */
    public Observable<ImEventInfo> observeEvent() {
        return events;
    }

    /**
     * The messages that were received and parsed.
     */
    public Observable<IMMessageInfoModel> getMessages() {
        return events.filter(event -> event.isMsg() && event.isSuccess())
                .map(ImEventInfo::getIMMessage);
    }

    public Observable<IMMessageInfoModel> getMessageObservable() {
        return getMessages();
    }

    public void onEvent(ImEventInfo event) {
        events.onNext(event);
    }
}
