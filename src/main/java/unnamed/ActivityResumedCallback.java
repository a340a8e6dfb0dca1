/*
 * Task that, when run, reports its activity as resumed to the scion's listener, passing an
 * ActivityInfo2 built from the activity and the start time kept by the base TimedTask.
 */
package unnamed;

import android.app.Activity;

public final class ActivityResumedCallback extends TimedTask {
    public final Activity activity;
    public final ScionOwner owner;

    public ActivityResumedCallback(ScionOwner scionOwner, Activity activity2) {
        super(scionOwner.scion, true);
        this.activity = activity2;
        this.owner = scionOwner;
    }

    @Override
    public final void execute() {
        ActivityListener activityListener = this.owner.scion.listener;
        Preconditions7.checkNotNull(activityListener);
        activityListener.onActivityResumedByScionActivityInfo(ActivityInfo2.fromActivity(this.activity), this.startElapsedRealtime);
    }
}
