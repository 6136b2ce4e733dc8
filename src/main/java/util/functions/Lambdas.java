/*
 * Loading this class touches each of the six function singletons, and two of them, always-true and
 * three-argument unit, are kept as static fields.
 */
package util.functions;

public final class Lambdas {

	public static final AlwaysTrue alwaysTrue;
	public static final UnitTriple unitTriple;

	static {
		Identity identity = Identity.INSTANCE;
		alwaysTrue = AlwaysTrue.INSTANCE;
		NullMapper nullMapper = NullMapper.INSTANCE;
		UnitMapper unitMapper = UnitMapper.INSTANCE;
		UnitPair unitPair = UnitPair.INSTANCE;
		unitTriple = UnitTriple.INSTANCE;
	}
}
