/*
 * Callback contract notified when an activity starts and when it stops.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallbacks {

  void onActivityStarted(Activity activity);

  void onActivityStopped(Activity activity);
}
