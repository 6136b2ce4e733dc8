/*
 * Base for ordinary suspend lambdas on top of ContinuationImpl: it holds the arity given at
 * construction for FunctionBase and, when no completion is attached, renders itself through
 * Kotlin's Reflection rather than the continuation's text.
 */
package app.coroutines;

import kotlin.jvm.internal.Reflection;

/*
Kotlin Coroutine で呼び出される各Lambdaの実体だと思われる。
 */
public abstract class SuspendLambda extends ContinuationImpl implements kotlin.jvm.internal.FunctionBase<Object> {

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

    public SuspendLambda(int arity) {
        // Leaves the completion null, so toString renders the lambda itself.
        this(arity, null);
    }

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

}
