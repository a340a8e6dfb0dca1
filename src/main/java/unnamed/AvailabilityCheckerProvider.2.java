package unnamed;

public final class AvailabilityCheckerProvider implements Provider2 {
	public static final AvailabilityCheckerProvider INSTANCE = new AvailabilityCheckerProvider();
	/**
	 * Every get reads the same holder, shared through INSTANCE.
	 */
	public final LazyFactory3.LazyCache holder;

	public AvailabilityCheckerProvider() {
		AvailabilityCheckerFactory lambda = new AvailabilityCheckerFactory();
		holder = new LazyFactory3.LazyCache(lambda);
	}

	@Override
	public final Object get() {
		return (AvailabilityChecker) holder.value;
	}
}
