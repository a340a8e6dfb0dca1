/*
 * A RunnableFuture that does its work through an InterruptibleTask and completes itself from that
 * task's outcome. CallableTask sets this future's value or exception from a Callable.
 * AsyncCallableTask instead takes the future an AsyncCallable returns and passes it to
 * registerJob. run executes the current task and then clears it, and interruptTask passes the
 * interrupt on and clears it too. Clearing the reference means a second run does nothing and
 * pendingToString falls back to the superclass.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.InterruptibleTask;

public final class TaskFuture<V> extends AbstractFutureBase.CancellableFuture<V> implements RunnableFuture<V> {
    /**
     * volatile so a task cleared by one thread is seen by the others; it is null after run, after
     * interruption, or when built with the no-argument constructor.
     */
    public volatile InterruptibleTask<?> task;

    public TaskFuture(Callable<V> callable) {
        this.task = new CallableTask(callable);
    }

    @Override
    public final void interruptTask() {
        // The task is interrupted only when shouldInterrupt() is true, but the reference is
        // cleared either way.
        if (shouldInterrupt()) {
            // Reading the field once into a local keeps the null check and the call on the same
            // object if another thread clears the field in between.
            InterruptibleTask<?> t = this.task;
            if (t != null) {
                t.interruptTask();
            }
        }
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        InterruptibleTask<?> t = this.task;
        if (t != null) {
            // While a task is set, the pending description is "task=[" plus the task's own string,
            // in brackets.
            return "task=[" + t + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void run() {
        InterruptibleTask<?> t = this.task;
        if (t != null) {
            t.run();
        }
        // Cleared after the task returns, so repeated run calls do nothing.
        this.task = null;
    }

    /**
     * Leaves task null, so run and interruptTask do nothing unless task is assigned later.
     */
    public TaskFuture() {}

    public final class AsyncCallableTask extends InterruptibleTask {
        public final AsyncCallable<V> asyncCallable;

        public AsyncCallableTask(AsyncCallable<V> asyncCallable) {
            this.asyncCallable = asyncCallable;
        }

        @Override
        public final void afterRanInterruptiblySuccess(Object obj) {
            ListenableFuture future = (ListenableFuture) obj;
            // The callable's result is itself a future; registerJob links this TaskFuture to it
            // rather than setting a value directly.
            TaskFuture.this.registerJob(future);
        }

        @Override
        public final void afterRanInterruptiblyFailure(Throwable th) {
            TaskFuture.this.setException(th);
        }

        @Override
        public final boolean isDone() {
            // Reports the outer future's state, so the task sees a completion that came from
            // cancellation or another path.
            return TaskFuture.this.isDone();
        }

        @Override
        public final Object runInterruptibly() throws Exception {
            AsyncCallable<V> asyncCallable = this.asyncCallable;
            ListenableFuture<V> afterRanInterruptiblySuccess = asyncCallable.call();
            // Preconditions.checkNotNull throws when the callable returns null; the %s in the
            // message is filled with the callable.
            Preconditions.checkNotNull(afterRanInterruptiblySuccess, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable);
            return afterRanInterruptiblySuccess;
        }

        @Override
        public final String toPendingString() {
            return this.asyncCallable.toString();
        }
    }

    public final class CallableTask extends InterruptibleTask<V> {
        public final Callable<V> callable;

        public CallableTask(Callable<V> callable) {
            // A null callable throws NullPointerException here, at construction.
            callable.getClass();
            this.callable = callable;
        }

        @Override
        public final void afterRanInterruptiblySuccess(V v) {
            TaskFuture.this.set(v);
        }

        @Override
        public final void afterRanInterruptiblyFailure(Throwable th) {
            TaskFuture.this.setException(th);
        }

        @Override
        public final boolean isDone() {
            // Delegates to the outer future, as in AsyncCallableTask.
            return TaskFuture.this.isDone();
        }

        @Override
        public final V runInterruptibly() throws Exception {
            return this.callable.call();
        }

        @Override
        public final String toPendingString() {
            return this.callable.toString();
        }
    }
}
