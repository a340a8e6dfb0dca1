/*
 * FutureCall that, on each call, chains an UpdateTask after the source future. The task is wrapped
 * with the trace span current at call time and applied through UrlUtils.transformAsync on a direct
 * executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import com.google.common.util.concurrent.DirectExecutor;

public final class UpdateFutureCall implements FutureCall {
    public final UpdateCoordinator coordinator;
    public final PendingFuture source;
    public final TracingWrapper provider;
    public final Executor executor;

    public UpdateFutureCall(UpdateCoordinator coordinator, PendingFuture source, TracingWrapper provider, Executor executor) {
        this.coordinator = coordinator;
        this.source = source;
        this.provider = provider;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture call() {
        UpdateTask task = new UpdateTask(coordinator, provider, executor);
        // The span is captured when call runs, not when this object is built, so each call carries
        // the caller's current trace.
        TraceSpan span = TraceContexts.current();
        TracingWrapper wrapped = new TracingWrapper(span, task);
        // The direct executor runs the step on the thread that completes source; the stored
        // executor goes only to UpdateTask.
        return UrlUtils.transformAsync(source, wrapped, DirectExecutor.INSTANCE);
    }
}
