package com.talvavan.lingjidashi.base.lib.core.bus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post(tag, value) reaches every subscriber of toObservable(tag, type) whose
 * type the value has. Only subscribers present at posting time get the event.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Event> subject = PublishSubject.<Event>create().toSerialized();

    private static final class Event {
        final String tag;
        final Object value;

        Event(String tag, Object value) {
            this.tag = tag;
            this.value = value;
        }
    }

    private RxBus() {
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }


    public void post(String tag, Object value) {
        subject.onNext(new Event(tag, value));
    }

    public <T> Observable<T> toObservable(final String tag, final Class<T> type) {
        return subject.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return tag.equals(event.tag) && type.isInstance(event.value);
            }
        }).map(new Function<Event, T>() {
            @Override
            public T apply(Event event) {
                return type.cast(event.value);
            }
        });
    }
}
