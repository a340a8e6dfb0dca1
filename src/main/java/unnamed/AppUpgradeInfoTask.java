/*
 * Runnable that, when run, opens the upgrade-info preferences through the tracker's app object and
 * hands them to a timer task scheduled one second later.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Timer;

public final class AppUpgradeInfoTask implements Runnable {

    public final ActivityLifecycleTracker owner;

    public AppUpgradeInfoTask(ActivityLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.owner.app.getSharedPreferences("appUpgradeInfoPref", 0);
        // Each run creates its own Timer, and the task fires once.
        new Timer().schedule(new UpgradeInfoTimerTask(sharedPreferences), 1000L);
    }
}
