/*
 * A final session type that takes its behavior from BaseSession and receives RenderState.Listener
 * callbacks, and declares nothing of its own.
 */
package unnamed;

public final class AbstractConnection
		extends BaseSession
		implements RenderState.Listener {
}
