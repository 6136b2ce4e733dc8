/*
 * Base for a suspended step under restricted suspension. The constructor refuses a completion
 * whose context is anything but the empty one, and getContext always answers the empty context
 * without storing it.
 */
package app.coroutines;

/**
 * Continuation whose context is always the empty context.
 */
public abstract class RestrictedContinuationImpl extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public RestrictedContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        // Completions are accepted only when their context is kotlin.coroutines.EmptyCoroutineContext.INSTANCE by identity. A null
        // completion is allowed.
        if (completion != null && !(completion.getContext() == kotlin.coroutines.EmptyCoroutineContext.INSTANCE))
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        // The same value comes back for a null completion, which the constructor lets through.
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
