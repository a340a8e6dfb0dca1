/*
 * Starts a Kotlin Function0 on an ExecutorService and returns a future for its result. A resolver
 * and a future are linked to each other first. A cancel listener sets a shared AtomicBoolean,
 * which the submitted GuardedTaskRunnable also holds. If submission throws, the future fails with
 * that exception instead.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncTaskLauncher {
    public static final FutureAdapter.ResultFuture launchAsync(ExecutorService executorService, Function0 function0) {
        FutureAdapter.Resolver resolver = new FutureAdapter.Resolver<>();
        FutureAdapter.ResultFuture future = new FutureAdapter.ResultFuture<>(resolver);
        resolver.future = future;
        resolver.tag = AsyncTaskCallback.class;
        try {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // ImmediateExecutor runs the listener, so cancelling the future sets the flag the
            // runnable sees.
            resolver.addCancelListener(new CancellationFlagSetter(atomicBoolean), ImmediateExecutor.INSTANCE);
            executorService.execute(new GuardedTaskRunnable(atomicBoolean, resolver, function0));
            Unit unit = Unit.INSTANCE;
            if (unit != null) {
                resolver.tag = unit;
            }
        } catch (Exception e) {
            // For example, an executor that rejects the task ends here, so callers still get a
            // future.
            future.completeExceptionally(e);
            return future;
        }
        return future;
    }
}
