package app.coroutines;

/**
 * Continuation that caches the continuation returned by the interceptor of its context.
 *
 * See {@link #intercepted()} for details of the interception.
 */
public abstract class InterceptingContinuation extends zb.a_2 {
    /**
     * Takes the context of the given completion, or none if the completion is null.
     */
    public InterceptingContinuation(xb.d_2<Object> completion) {
        // With a null completion the context is null as well.
        this(completion, completion != null ? completion.getContext() : null);
    }

    private final xb.f_2 _context;

    public InterceptingContinuation(xb.d_2<Object> completion, xb.f_2 context) {
        super(completion);
        this._context = context;
    }

    @Override
    public xb.f_2 getContext() {
        xb.f_2 context = this._context;
        fc.h_2.c(context);
        return context;
    }

    private transient xb.d_2<Object> intercepted;

    /**
     * Returns the cached value of this continuation by querying the interceptor of the context.
     * Returns this itself if no interceptor is defined.
     */
    public final xb.d_2<Object> intercepted() {
        xb.d_2 intercepted = this.intercepted;
        if (intercepted == null) {
            xb.f_2 context = this.getContext();
            int j = xb.e_2.j;
            xb.e_2 interceptor = context.a(xb.e_2.a_2.a);
            if (interceptor == null || (intercepted = interceptor.B(this)) == null)
                intercepted = this;
            // Cached so the interceptor is queried only once until releaseIntercepted runs.
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        xb.d_2<Object> intercepted = this.intercepted;
        // Only a continuation obtained from an interceptor is handed back. When the cache holds
        // this or nothing, there is nothing to release.
        if (intercepted != null && intercepted != this) {
            xb.f_2 context = this.getContext();
            int j = xb.e_2.j;
            xb.f_2.a_2 delegate = context.a(xb.e_2.a_2.a);
            fc.h_2.c(delegate);
            xb.e_2 interceptor = (xb.e_2) delegate;
            interceptor.E(intercepted);
        }
        // The cache is replaced with zb.b_2.a whether or not anything was released.
        this.intercepted = zb.b_2.a;
    }
}
