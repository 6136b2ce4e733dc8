/*
 * Subscribes MaybeToObservableObserver to Maybe sources with a TestObserver downstream, checking
 * how each Maybe signal maps to Observable signals. Success gives one item followed by completion,
 * empty gives completion alone, an error passes through, and disposing downstream disposes
 * upstream.
 */
package app.rx.observer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.MaybeSubject;

import java.io.IOException;

import org.junit.Test;

/** The Maybe to Observable observer. */
public class MaybeToObservableObserverTest {

    @Test
    public void successGivesOneItemThenCompletion() {
        TestObserver<Integer> observer = new TestObserver<>();
        Maybe.just(5).subscribe(new MaybeToObservableObserver<>(observer));
        observer.assertResult(5);
    }

    @Test
    public void emptyCompletesWithoutItem() {
        TestObserver<Integer> observer = new TestObserver<>();
        Maybe.<Integer>empty().subscribe(new MaybeToObservableObserver<>(observer));
        observer.assertResult();
    }

    @Test
    public void errorIsForwarded() {
        TestObserver<Integer> observer = new TestObserver<>();
        Maybe.<Integer>error(new IOException("x")).subscribe(new MaybeToObservableObserver<>(observer));
        observer.assertNoValues().assertError(IOException.class);
    }

    @Test
    public void disposeReachesUpstream() {
        MaybeSubject<Integer> upstream = MaybeSubject.create();
        TestObserver<Integer> observer = new TestObserver<>();
        // MaybeSubject reports whether it has observers, which shows whether the subscription
        // reached it and later whether dispose did.
        upstream.subscribe(new MaybeToObservableObserver<>(observer));
        assertTrue(upstream.hasObservers());
        observer.dispose();
        assertFalse(upstream.hasObservers());
        // A success emitted after dispose must not reach the observer.
        upstream.onSuccess(1);
        observer.assertEmpty();
    }
}
