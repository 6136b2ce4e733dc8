/*
 * Single app-wide bus built on a serialized PublishSubject, so posts from any thread reach
 * observers one at a time.
 */
package events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post an event, observe events of one class.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private EventBus() {
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventClass) {
        // ofType also matches subclasses. Only observers subscribed when an event is posted
        // receive it; earlier events are not replayed.
        return subject.ofType(eventClass);
    }
}
