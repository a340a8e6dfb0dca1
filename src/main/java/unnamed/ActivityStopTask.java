/*
 * Timed task that, when executed, reports an activity stop to the owner's host event sink, passing
 * the activity's info and the start time kept by TimedTask.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStopTask extends TimedTask {
    public final Activity activity;
    public final ScionOwner host2;

    public ActivityStopTask(ScionOwner owner, Activity activity2) {
        super(owner.host, true);
        this.activity = activity2;
        this.host2 = owner;
    }

    @Override // unnamed.TimedTask
    public final void execute() {
        ScionEventSink scionEventSink = this.host2.host.eventSink;
        // The sink is read at execution time, so the check fails if the host has no sink by then.
        Preconditions7.checkNotNull(scionEventSink);
        scionEventSink.onActivityStoppedByScionActivityInfo(ActivityInfo2.fromActivity(this.activity), this.startElapsedRealtime);
    }
}
