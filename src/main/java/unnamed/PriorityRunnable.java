/*
 * Runs a task after setting the current thread's priority and, if one is given, its StrictMode
 * policy from a thread factory's settings.
 */
package unnamed;

import android.os.StrictMode;

public final class PriorityRunnable implements Runnable {
    public final NamedThreadFactory config;
    public final Runnable task;

    public PriorityRunnable(NamedThreadFactory config, Runnable task) {
        this.config = config;
        this.task = task;
    }

    @Override
    public final void run() {
        NamedThreadFactory namedThreadFactory = this.config;
        // Both settings apply to the thread that runs this, so they must be set before the task
        // and stay in place after it returns.
        android.os.Process.setThreadPriority(namedThreadFactory.priority);
        StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.policy;
        // A null policy leaves the thread's current StrictMode policy as it is.
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        this.task.run();
    }
}
