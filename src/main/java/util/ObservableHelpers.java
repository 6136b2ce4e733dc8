/*
 * Static, stateless Rx helpers: a shortcut that maps a constant source straight to a single, and a
 * check that rethrows fatal errors.
 */
package util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * Static helpers of the Rx operators.
 */
public final class ObservableHelpers {

    private ObservableHelpers() {
    }

    /**
     * Subscribes observer directly when source is a constant (a Callable such as Observable.just):
     * the value is mapped once and the resulting single, or empty for a null value, is
     * subscribed. Returns false when source is not a constant and nothing was done.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean trySubscribeDirect(ObservableSource<T> source,
            Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
        // Only Callable sources can be read straight away. For any other source, a false result
        // tells the caller to subscribe the usual way.
        if (!(source instanceof Callable)) {
            return false;
        }
        Observable<R> result;
        try {
            // call() runs here, on the caller's thread, at the moment of this call.
            T value = ((Callable<T>) source).call();
            result = value == null ? Observable.<R>empty()
                    : Single.<R>wrap((SingleSource<R>) mapper.apply(value)).toObservable();
        } catch (Throwable ex) {
            // A fatal error such as a VirtualMachineError is rethrown here and never reaches the
            // observer.
            reportFailure(ex);
            // Any other failure, from call() or from mapper, reaches the observer as onError.
            result = Observable.error(ex);
        }
        result.subscribe(observer);
        // true means observer is now subscribed, either to the result or to the error.
        return true;
    }

    /** Rethrows errors that must not be delivered as a stream error (VM errors and the like). */
    public static void reportFailure(Throwable ex) {
        Exceptions.throwIfFatal(ex);
    }
}
