/*
 * Mutable holder for the keyboard session that the state listener reads on each call.
 */
package unnamed;

public final class KeyboardStateHolder {

	public KeyboardSession bridge;
}
