/*
 * The class initializer passes four Callable providers to RxErrors.init. The results for the
 * second and third are kept in base and dispatcher, and the others are discarded. Each provider
 * returns the single instance held by its own nested holder class. The JVM initializes a holder
 * class the first time it is used, so each instance is created only when its call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyProviders {

	public static final s3a base;

	public static final s3a dispatcher;

	static {
		RxErrors.init(new FirstProvider());
		base = RxErrors.init(new SecondProvider());
		dispatcher = RxErrors.init(new ThirdProvider());
		int identifier = SchedulerIds.current;
		RxErrors.init(new FourthProvider());
	}

	public static final class ClockHolder {

		public static final zpa INSTANCE = new zpa();
	}

	public static final class FirstProvider implements Callable {

		@Override
		public final Object call() {
			return ClockHolder.INSTANCE;
		}
	}

	public static final class BaseHolder {

		public static final PooledScheduler INSTANCE = new PooledScheduler();
	}

	public static final class SecondProvider implements Callable {

		@Override
		public final Object call() {
			return BaseHolder.INSTANCE;
		}
	}

	public static final class DispatcherHolder {

		public static final CachedScheduler INSTANCE = new CachedScheduler();
	}

	public static final class ThirdProvider implements Callable {

		@Override
		public final Object call() {
			return DispatcherHolder.INSTANCE;
		}
	}

	public static final class ConfigHolder {

		public static final jb7 INSTANCE = new jb7();
	}

	public static final class FourthProvider implements Callable {

		@Override
		public final Object call() {
			return ConfigHolder.INSTANCE;
		}
	}
}
