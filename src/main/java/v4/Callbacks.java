/*
 * Shared, stateless Rx callbacks that send each emitted item, prefixed with "onNext ", and the
 * stream's completion to AppLogger, with no format arguments.
 */
package v4;

import app.logging.AppLogger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Rx callbacks that log a response and the end of a stream.
 */
public final class Callbacks {
    public static final Consumer<Object> logResponse = response -> AppLogger.INSTANCE.log("onNext " + response, new Object[0]);
    public static final Action logComplete = () -> AppLogger.INSTANCE.log("onComplete", new Object[0]);

    private Callbacks() {
    }
}
