/*
 * Creates threads through a delegate factory, wrapping each task in a PriorityRunnable and turning
 * the stored priority into a Java thread priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final BaseThreadFactory delegate;
    public final int priority;

    public PriorityThreadFactory(int priority, BaseThreadFactory delegate) {
        this.priority = priority;
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int priority = this.priority;
        // Used when the priority reaches none of the ten thresholds.
        int threadPriority = 10;
        int index = 0;
        // pick the first level whose threshold the priority reaches
        while (true) {
            // Index i gives thread priority i + 1. For example, if thresholds 0 and 1 are missed
            // but threshold 2 is met, the thread gets priority 3.
            if (index < 10) {
                if (priority >= PriorityLevels.thresholds[index]) {
                    threadPriority = index + 1;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        Thread thread = this.delegate.newThread(new PriorityRunnable(this.priority, runnable));
        thread.setPriority(threadPriority);
        return thread;
    }
}
