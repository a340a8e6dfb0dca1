/*
 * Abstract event loop whose subclasses supply its thread; delayed tasks and their time go to
 * Scheduler.INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import io.reactivex.Scheduler;

public abstract class DelayedThreadRunner extends EventLoop {
    public abstract Thread getThread();

    public void postDelayed(long time, EventLoopBase.DelayedTask delayedTask) {
        Scheduler.INSTANCE.schedule(time, delayedTask);
    }
}
