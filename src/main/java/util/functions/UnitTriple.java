/*
 * A three-argument Kotlin function that ignores all of its inputs and always returns
 * Unit.INSTANCE; super(3) declares that arity.
 */
package util.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class UnitTriple extends Lambda implements Function3 {

	public static final UnitTriple INSTANCE = new UnitTriple();

	public UnitTriple() {
		super(3);
	}

	@Override
	public final Object invoke(Object x, Object y, Object z) {
		return Unit.INSTANCE;
	}

}
