/*
 * FutureTask that orders itself for a priority queue and reports failures through the owning
 * executor's diagnostics. Each instance takes a sequence number from TaskExecutor2's shared
 * counter when it is created, and compareTo sorts high-priority tasks first, then by that number.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask<Object> implements Comparable<PriorityTask> {
    /**
     * Assigned before either constructor body runs, so the overflow check there sees the final
     * value.
     */
    public final long index = TaskExecutor2.indexCounter.getAndIncrement();
    public final boolean highPriority;
    public final String message;
    public final TaskExecutor2 executor;

    @Override
    public final int compareTo(PriorityTask other) {
        boolean highPriorityOther = other.highPriority;
        if (highPriority != highPriorityOther) {
            return highPriority ? -1:+1;
        }
        long indexOther = other.index;
        if (index < indexOther) {
            return -1;
        }
        if (index > indexOther) {
            return +1;
        }
        // Reached for a task compared with itself or two tasks with the same counter value; logged
        // as a warning and treated as equal.
        Diagnostics diagnostics = executor.owner.diagnostics;
        ServiceHost.checkInitialized(diagnostics);
        diagnostics.warnings.logWithArg(index, "Two tasks share the same index. index");
        return 0;
    }

    @Override
    public final void setException(Throwable throwable) {
        Diagnostics diagnostics = executor.owner.diagnostics;
        ServiceHost.checkInitialized(diagnostics);
        diagnostics.reporter.logWithArg(throwable, message);
        super.setException(throwable);
    }

    public PriorityTask(final TaskExecutor2 executor, final Callable callable, boolean highPriority) {
        super(callable);
        this.message = "Task exception on worker thread";
        this.executor = executor;
        this.highPriority = highPriority;
        // Only logs when the counter reaches Long.MAX_VALUE; the task is still built.
        if (index == Long.MAX_VALUE) {
            Diagnostics diagnostics = executor.owner.diagnostics;
            ServiceHost.checkInitialized(diagnostics);
            diagnostics.reporter.log("Tasks index overflow");
        }
    }

    public PriorityTask(TaskExecutor2 executor, final Runnable runnable, boolean highPriority, String threadDescription) {
        // Runnable variant: the result is always null and the caller's description becomes the
        // failure log message.
        super(runnable, null);
        this.message = threadDescription;
        this.executor = executor;
        this.highPriority = highPriority;
        if (index == Long.MAX_VALUE) {
            Diagnostics diagnostics = executor.owner.diagnostics;
            ServiceHost.checkInitialized(diagnostics);
            diagnostics.reporter.log("Tasks index overflow");
        }
    }
}
