/*
 * Runs later on the measurement host. When executed, it turns the stored activity into an
 * ActivityInfo2 and passes it, with the inherited timestamp, to the host's activity listener.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStartedTask extends TimedTask {

  /**
   * The activity that started.
   */
  public final Activity activity;
  public final ScionOwner owner;

  public ActivityStartedTask(ScionOwner appMeasurements, Activity activity) {
    super(appMeasurements.host, true);
    this.activity = activity;
    owner = appMeasurements;
  }

  @Override
  public final void runInternal() {
    ActivityListener listener = owner.host.activityListener;
    // Fails fast if the host has no activity listener yet.
    Preconditions7.checkNotNull(listener);
    listener.onActivityStartedByScionActivityInfo(ActivityInfo2.fromActivity(activity), timestamp);
  }
}
