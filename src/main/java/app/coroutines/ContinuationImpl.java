/*
 * Base for a suspended step that keeps its coroutine context and a cached, intercepted form of
 * itself. On first use, intercepted looks up the ContinuationInterceptor in the context and caches
 * what it returns, or this when there is none. releaseIntercepted hands an interceptor-made
 * continuation back and then leaves the completed marker in the cache. The context comes from the
 * completion unless one is passed in.
 */
package app.coroutines;

/**
 * Continuation that caches the continuation returned by the interceptor of its context.
 *
 * See {@link #intercepted()} for details of the interception.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    /**
     * Takes the context of the given completion, or none if the completion is null.
     */
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        // With a null completion the context is null as well.
        this(completion, completion != null ? completion.getContext() : null);
    }

    /**
     * Null only when the object is built from a null completion without an explicit context;
     * getContext then throws rather than returning null.
     */
    private final kotlin.coroutines.CoroutineContext _context;

    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion, kotlin.coroutines.CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        kotlin.coroutines.CoroutineContext context = this._context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        return context;
    }

    /**
     * Marked transient, so it is not serialized and starts null again after deserialization.
     */
    private transient kotlin.coroutines.Continuation<Object> intercepted;

    /**
     * Returns the cached value of this continuation by querying the interceptor of the context.
     * Returns this itself if no interceptor is defined.
     */
    public final kotlin.coroutines.Continuation<Object> intercepted() {
        // After releaseIntercepted the cache holds the completed marker, which is non-null, so a
        // later call returns that marker without asking the interceptor again.
        kotlin.coroutines.Continuation intercepted = this.intercepted;
        if (intercepted == null) {
            kotlin.coroutines.CoroutineContext context = this.getContext();
            kotlin.coroutines.ContinuationInterceptor interceptor = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
            // An interceptor that returns null is treated as absent, so once this step has run the
            // cache is never null.
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null)
                intercepted = this;
            // Cached so the interceptor is queried only once until releaseIntercepted runs.
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation<Object> intercepted = this.intercepted;
        // Only a continuation obtained from an interceptor is handed back. When the cache holds
        // this or nothing, there is nothing to release.
        if (intercepted != null && intercepted != this) {
            kotlin.coroutines.CoroutineContext context = this.getContext();
            kotlin.coroutines.ContinuationInterceptor interceptor = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
            kotlin.jvm.internal.Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // The cache is replaced with the completed marker whether or not anything was released.
        this.intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
    }
}
