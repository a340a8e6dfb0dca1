/*
 * Returns a new DefaultDependency on every get(); the single shared provider lives in
 * InstanceHolder and is created when that holder class is first used.
 */
package unnamed;

public final class DefaultProvider implements Provider {
	@Override
	public final Object get () {
		DefaultDependency r4 = new DefaultDependency ();
		return r4;
	}

	public static final class InstanceHolder {
		public static final DefaultProvider INSTANCE = new DefaultProvider();
	}
}
