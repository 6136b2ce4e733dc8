package app.coroutines;

/**
 * Continuation whose context is always the empty context.
 */
public abstract class RestrictedContinuation extends zb.a_2 {
    public RestrictedContinuation(xb.d_2<Object> completion) {
        super(completion);
        // Completions are accepted only when their context is xb.h_2.a by identity. A null
        // completion is allowed.
        if (completion != null && !(completion.getContext() == xb.h_2.a))
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }

    @Override
    public xb.f_2 getContext() {
        return xb.h_2.a;
    }
}
