/*
 * Base for restricted suspend lambdas: it keeps the arity fixed at construction for FunctionBase
 * and, while no completion is attached, renders itself through Kotlin's Reflection instead of the
 * continuation's own text.
 */
package app.coroutines;

import kotlin.jvm.internal.Reflection;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements kotlin.jvm.internal.FunctionBase<Object> {

    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (this.getCompletion() == null) {
            // without a completion, the lambda itself is rendered
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }

    public RestrictedSuspendLambda(int arity) {
        // Creates the lambda with no completion, which makes toString take the reflective
        // rendering path.
        this(arity, null);
    }

    public RestrictedSuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
