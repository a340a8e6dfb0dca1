/*
 * Forwards activity lifecycle events to a ForegroundTracker: a resume calls onResumed and a pause
 * calls onPaused. The other callbacks only check that their arguments are non-null. Registered
 * with the Application, it lets every activity's transitions reach the one shared tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {

	public final ForegroundTracker tracker;

	public ActivityLifecycleTracker3(ForegroundTracker tracker) {
		// Throws a NullPointerException at construction when no tracker is given.
		tracker.getClass();
		this.tracker = tracker;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activity.getClass();
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		activity.getClass();
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		activity.getClass();
		tracker.onPaused();
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		activity.getClass();
		tracker.onResumed();
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		activity.getClass();
		outState.getClass();
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		activity.getClass();
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		activity.getClass();
	}

}
