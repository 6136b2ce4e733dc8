/*
 * A one-argument Kotlin function that ignores its input and always returns Unit.INSTANCE, Kotlin's
 * no-value result, through INSTANCE.
 */
package util.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UnitMapper extends Lambda implements Function1 {

	public static final UnitMapper INSTANCE = new UnitMapper();

	public UnitMapper() {
		super(1);
	}

	@Override
	public final Object invoke(Object v) {

		return Unit.INSTANCE;
	}

}
