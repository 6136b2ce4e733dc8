package app.coroutines;

import kotlin.jvm.internal.Reflection;

/**
 * Restricted continuation that also reports the arity fixed at construction.
 */
public abstract class RestrictedSuspendLambda extends RestrictedContinuation implements kotlin.jvm.internal.FunctionBase<Object> {

    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String s;
        if (this.getCompletion() == null) {
            // without a completion, the lambda itself is rendered
            s = Reflection.renderLambdaToString(this);
            return s;
        }
        s = super.toString();
        return s;
    }

    /**
     * Creates it with no completion, so the parent's context check is skipped.
     */
    public RestrictedSuspendLambda(int arity) {
        this(arity, null);
    }

    public RestrictedSuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
