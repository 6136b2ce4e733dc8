/*
 * A two-argument Kotlin function that ignores both inputs and always returns Unit.INSTANCE, shared
 * through the single INSTANCE.
 */
package util.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class UnitPair extends Lambda implements Function2 {

	public static final UnitPair INSTANCE = new UnitPair();

	public UnitPair() {
		super(2);
	}

	@Override
	public final Object invoke(Object x, Object y) {

		return Unit.INSTANCE;
	}

}
