/*
 * Casts an untyped callback to the platform OnBackInvokedCallback. Any other object fails with
 * ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {

	public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
		return (OnBackInvokedCallback) callback;
	}
}
