/*
 * A one-argument Kotlin function that ignores its input and always returns Boolean.TRUE, shared
 * through INSTANCE.
 */
package util.functions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AlwaysTrue extends Lambda implements Function1 {

	public static final AlwaysTrue INSTANCE = new AlwaysTrue();

	public AlwaysTrue() {
		super(1);
	}

	@Override
	public final Object invoke(Object v) {
		return Boolean.TRUE;
	}

}
