package util.functions;

import base.Unit;

import function.SuspendBlock;

import runtime.Lambda;

/**
 * Two-argument block, arity 2 via super; always returns Unit.
 */
public final class UnitPair extends Lambda implements SuspendBlock {

	public static final UnitPair INSTANCE = new UnitPair();

	public UnitPair() {
		super(2);
	}

	@Override
	public final Object invoke(Object x, Object y) {

		return Unit.INSTANCE;
	}

}
