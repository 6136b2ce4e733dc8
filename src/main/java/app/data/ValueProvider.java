package app.data;

import io.reactivex.Observable;

/**
 * Yields the Observable that delivers a value of type T.
 */
public interface ValueProvider<T> {
    Observable<T> provide();
}
