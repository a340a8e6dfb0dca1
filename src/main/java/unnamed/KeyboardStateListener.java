/*
 * Answers the getKeyboardState method call with the current session's pressed-key map. When there
 * is no session, it returns the last cached map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyboardStateListener implements MethodCallChannel.MethodHandler {
	public final KeyboardStateHolder holder;
	public Map<Long, Long> cachedState;

	public KeyboardStateListener(KeyboardStateHolder keyboardStateHolder) {
		this.holder = keyboardStateHolder;
		this.cachedState = new HashMap<>();
	}

	@Override
	public final void onMethodCall(PropagatingCallable propagatingCallable, MethodResult methodResult) {
		KeyboardSession keyboardSession = this.holder.bridge;
		// Without a session, the cached map is returned for any method name, because this check
		// runs before the name is compared.
		if (keyboardSession == null) {
			methodResult.success(this.cachedState);
			return;
		}
		String str = (String) propagatingCallable.tracingContext;
		if (!str.equals("getKeyboardState")) {
			methodResult.notImplemented();
			return;
		}
		try {
			// The map is an unmodifiable view: later changes to the session's pressed keys show
			// through it, but callers cannot change it.
			this.cachedState = Collections.unmodifiableMap(((SessionHolder) keyboardSession.processors[0]).pressedKeys);
		} catch (IllegalStateException e) {
			methodResult.error("error", e.getMessage(), null);
		}
		methodResult.success(this.cachedState);
	}
}
