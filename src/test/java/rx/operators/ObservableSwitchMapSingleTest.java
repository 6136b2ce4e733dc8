/*
 * Exercises ObservableSwitchMapSingle, which maps each upstream Integer to a Single and passes on
 * only the newest Single's result. Every test pushes values through one shared PublishSubject. The
 * mapper hands back fresh SingleSubjects, recorded in creation order, which the tests then
 * complete or fail by hand. Together the tests check switching, ending at once on an inner error,
 * and holding errors back when delayErrors is set.
 */
package rx.operators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The switch-map-single operator. */
public class ObservableSwitchMapSingleTest {

    private final PublishSubject<Integer> source = PublishSubject.create();
    /**
     * Each mapper call appends its inner, so index 0 is the Single made for the first upstream
     * value and index 1 the one for the second.
     */
    private final List<SingleSubject<String>> inners = new ArrayList<>();

    /**
     * Builds the operator over the shared source. delayErrors chooses whether an error waits for
     * the active inner to finish.
     */
    private TestObserver<String> subscribe(boolean delayErrors) {
        TestObserver<String> observer = new TestObserver<>();
        new ObservableSwitchMapSingle<Integer, String>(source, i -> {
            SingleSubject<String> inner = SingleSubject.create();
            inners.add(inner);
            return inner;
        }, delayErrors).subscribe(observer);
        return observer;
    }

    @Test
    public void onlyLatestInnerResultIsEmitted() {
        TestObserver<String> observer = subscribe(false);
        source.onNext(1);
        source.onNext(2);
        // The second value must already have disposed the first inner, so its later success is
        // dropped and never reaches the observer.
        assertFalse(inners.get(0).hasObservers());
        inners.get(0).onSuccess("old");
        inners.get(1).onSuccess("new");
        // Completing upstream after the last inner succeeded lets the result end with just the one
        // value "new".
        source.onComplete();
        observer.assertResult("new");
    }

    @Test
    public void innerErrorEndsAtOnceAndStopsUpstream() {
        TestObserver<String> observer = subscribe(false);
        source.onNext(1);
        inners.get(0).onError(new IOException("inner"));
        observer.assertNoValues().assertError(IOException.class);
        // Without delayed errors, an inner failure also disposes the upstream subscription.
        assertFalse(source.hasObservers());
    }

    @Test
    public void delayedErrorComesAfterPendingInnerResult() {
        TestObserver<String> observer = subscribe(true);
        source.onNext(1);
        source.onError(new IOException("upstream"));
        observer.assertNoErrors();
        // With delayed errors, the upstream failure is held and the active inner stays subscribed.
        assertTrue(inners.get(0).hasObservers());
        inners.get(0).onSuccess("late");
        // The late inner value arrives first, and only then the held upstream error.
        observer.assertValue("late").assertError(IOException.class);
    }

    @Test
    public void mapperFailureWithDelayedErrorsEndsWithItsError() {
        TestObserver<String> observer = new TestObserver<>();
        new ObservableSwitchMapSingle<Integer, String>(source, i -> {
            // Even with delayErrors true, a throwing mapper ends the stream at once with no values
            // and disposes the upstream, as the next lines assert.
            throw new IOException("mapper");
        }, true).subscribe(observer);
        source.onNext(1);
        observer.assertNoValues().assertError(IOException.class);
        assertFalse(source.hasObservers());
    }
}
