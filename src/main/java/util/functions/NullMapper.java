/*
 * A one-argument Kotlin function that ignores its input and always returns null, shared through
 * INSTANCE.
 */
package util.functions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullMapper extends Lambda implements Function1 {

	public static final NullMapper INSTANCE = new NullMapper();

	public NullMapper() {
		super(1);
	}

	@Override
	public final Object invoke(Object it) {
		return null;
	}

}
