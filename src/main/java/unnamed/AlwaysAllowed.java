/*
 * A Gate whose isOpen always returns true.
 */
package unnamed;

public final class AlwaysAllowed implements Gate {
	@Override
	public final boolean isOpen() {
		return true;
	}
}
