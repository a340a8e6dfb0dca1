/*
 * Holds a static default dispatcher, read from MainDispatcherSource during class initialization.
 */
package unnamed;

public final class DefaultsHolder2 {
	public static final q85 defaultDispatcher;

	static {
		BackgroundDispatcher background = DispatcherRegistry.DEFAULT;
		defaultDispatcher = MainDispatcherSource.dispatcher;
	}
}
