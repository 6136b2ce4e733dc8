package app.data;

import api.ApiCall;

/**
 * Yields the ApiCall that delivers a value of type T.
 */
public interface ValueProvider<T> {
    ApiCall<T> provide();
}
