/*
 * Singleton that turns activity start counts into events on its own LifecycleRegistry, which
 * getLifecycle returns. activityStarted increments startedCount and acts only when the count goes
 * from zero to one. On the very first such step it dispatches ON_RESUME. On any later one it
 * cancels a pending pauseRunnable on handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleOwner implements HasLifecycle {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    public int activityCount;
    public Handler handler;

    public boolean isFirstResume = true;
    public boolean isInBackground = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public int startedCount;
    public final SerialRunnable pauseRunnable = new SerialRunnable(1, this);

    public final Object sentinel = new Object() {};

    @Override
    public ListItemSelector getLifecycle() {
        return this.lifecycleRegistry;
    }


    public static final class LifecycleRegistrar {
        public static void registerCallbacks(Activity activity, PostActivityLifecycleCallbacks postActivityLifecycleCallbacks) {
            activity.registerActivityLifecycleCallbacks(postActivityLifecycleCallbacks);
        }
    }

    public final void activityStarted() {
        int count = this.startedCount + 1;
        this.startedCount = count;
        // Only the step from 0 to 1 matters; a second activity starting (count 2) changes nothing
        // except the counter.
        if (count == 1) {
            if (this.isFirstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(ListItemSelector.Event.ON_RESUME);
                this.isFirstResume = false;
            } else {
                // handler must be set before any later first start, or the removeCallbacks call
                // throws NullPointerException.
                Handler handler = this.handler;
                handler.removeCallbacks(this.pauseRunnable);
            }
        }
    }
}
