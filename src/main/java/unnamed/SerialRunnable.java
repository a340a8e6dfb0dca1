package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The kind picks the behaviour: 0 drains one task of a SerialExecutor, and any other value updates
 * AppLifecycleOwner state.
 */
public final class SerialRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public SerialRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void run() {
        int kind = this.kind;
        Object p = this.payload;
        switch (kind) {
            case 0:
                final ExecutorUtils.SerialExecutor serialExecutor = (ExecutorUtils.SerialExecutor) p;
                Executor executor = serialExecutor.executor;
                final ConcurrentLinkedQueue<Runnable> queue = serialExecutor.queue;
                final AtomicBoolean queueIsBeingDrained = serialExecutor.draining;

                // If the queue is already being drained, another thread is guaranteed to execute this
                // task.
                if (!queueIsBeingDrained.compareAndSet(false, true)) {
                    return;
                }
                try {
                    // Only one task runs per drain, so other work on the executor can interleave
                    // between queued tasks.
                    Runnable nextToRun = queue.poll();
                    if (nextToRun != null) {
                        nextToRun.run();
                    }
                } finally {
                    // Set boolean to false in case another runnable is added to the queue
                    // while it is running.
                    // This is similar to releasing a lock.
                    queueIsBeingDrained.set(false);
                    if (!queue.isEmpty()) {
                        // Tasks are still waiting: schedule another drain.
                        executor.execute(new SerialRunnable(0, serialExecutor));
                    }
                }
                break;
            default:
                AppLifecycleOwner owner = (AppLifecycleOwner) p;
                LifecycleEventRegistry registry = owner.lifecycleRegistry;
                // With no started activity, the app counts as paused; isFirstResume is set so that
                // the stop check below can fire.
                if (owner.startedCount == 0) {
                    owner.isFirstResume = true;
                    registry.handleEvent(ListItemSelector.Event.ON_PAUSE);
                }
                // ON_STOP is sent only once no activity remains and isFirstResume has been set.
                if (owner.activityCount == 0 && owner.isFirstResume) {
                    registry.handleEvent(ListItemSelector.Event.ON_STOP);
                    owner.isInBackground = true;
                }
                break;
        }
    }
}
