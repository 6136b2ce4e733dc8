package app.coroutines;

import fc.x_2;

/*
Kotlin Coroutine で呼び出される各Lambdaの実体だと思われる。
 */
public abstract class SuspendLambda extends InterceptingContinuation implements fc.e_2<Object> {

    /**
     * The arity is fixed at construction and returned unchanged by getArity.
     */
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
     * With no completion the stored context is null, and toString renders the lambda itself.
     */
    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public SuspendLambda(int arity, xb.d_2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

}
