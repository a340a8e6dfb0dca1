/*
 * Gives empty default bodies to the created, destroyed, paused, resumed, save-state and stopped
 * callbacks of Application.ActivityLifecycleCallbacks, so an implementer overrides only the events
 * it needs. onActivityStarted has no default here, so each implementer must still write it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityLifecycleAdapter extends Application.ActivityLifecycleCallbacks {
	@Override // android.app.Application.ActivityLifecycleCallbacks
	default void onActivityCreated (final Activity activity, final Bundle bundle) {
	}

	@Override // android.app.Application.ActivityLifecycleCallbacks
	default void onActivityDestroyed (final Activity activity) {
	}

	@Override // android.app.Application.ActivityLifecycleCallbacks
	default void onActivityPaused (final Activity activity) {
	}

	@Override // android.app.Application.ActivityLifecycleCallbacks
	default void onActivityResumed (final Activity activity) {
	}

	@Override // android.app.Application.ActivityLifecycleCallbacks
	default void onActivitySaveInstanceState (final Activity activity, final Bundle bundle) {
	}

	@Override // android.app.Application.ActivityLifecycleCallbacks
	default void onActivityStopped (final Activity activity) {
	}
}
