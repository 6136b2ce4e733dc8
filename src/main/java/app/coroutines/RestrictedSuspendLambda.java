package app.coroutines;

import fc.x_2;

/**
 * Restricted continuation that also reports the arity fixed at construction.
 */
public abstract class RestrictedSuspendLambda extends RestrictedContinuation implements fc.e_2<Object> {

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
            s = x_2.a.g(this);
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

    public RestrictedSuspendLambda(int arity, xb.d_2<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
