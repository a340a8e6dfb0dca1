/*
 * Lifecycle observer that hands the stored listener to cleaner.a on ON_DESTROY.
 */
package unnamed;

public final class LifecycleCleanupObserver implements yb6 {
	public final fw6 cleaner;
	public final kw6 listener;

	public LifecycleCleanupObserver(fw6 cleaner, kw6 listener) {
		this.cleaner = cleaner;
		this.listener = listener;
	}

	@Override
	public final void u(bc6 source, fb6.a event) {
		fw6 this_ = cleaner;
		// Null-checks the cleaner on every event, not only ON_DESTROY.
		this_.getClass();
		if (event == fb6.a.ON_DESTROY) {
			this_.a(listener);
		}
	}
}
