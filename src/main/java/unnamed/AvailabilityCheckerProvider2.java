/*
 * A Provider2 whose get returns the value of a LazyFactory3.LazyCache built in the constructor
 * around a new AvailabilityCheckerFactory.
 */
package unnamed;

public final class AvailabilityCheckerProvider2 implements Provider2 {
	public static final AvailabilityCheckerProvider2 INSTANCE = new AvailabilityCheckerProvider2();
	/**
	 * Every get reads the same holder, shared through INSTANCE.
	 */
	public final LazyFactory3.LazyCache holder;

	public AvailabilityCheckerProvider2() {
		AvailabilityCheckerFactory lambda = new AvailabilityCheckerFactory();
		holder = new LazyFactory3.LazyCache(lambda);
	}

	@Override
	public final Object get() {
		// A value of another type fails this cast.
		return (AvailabilityChecker) holder.value;
	}
}
