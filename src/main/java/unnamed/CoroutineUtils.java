package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {
    public static final ContextScope createScope(CoroutineContext context) {
        // A Job is added when the context has none, so the scope can always be cancelled.
        if (context.get(Job.Key.KEY) == null) {
            context = context.plus(JobHandles.createJob());
        }
        return new ContextScope(context);
    }

    public static final boolean isScopeActive(CoroutineScope scope) {
        Job job = (Job) scope.getCoroutineContext().get(Job.Key.KEY);
        if (job != null) {
            return job.isActive();
        }
        // A scope without a Job counts as active.
        return true;
    }

    public static final void cancelScope(CoroutineScope scope, CancellationException cause) {
        Job job = (Job) scope.getCoroutineContext().get(Job.Key.KEY);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        // Without a Job there is nothing to cancel, so this reports a failure instead of silently
        // returning.
        ScopeErrors.fail(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    public static final <R> Object runScoped(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        // The caller's continuation is wrapped with its own context, so the block runs inside the
        // caller's context.
        DispatchedContinuation dispatchedContinuation = new DispatchedContinuation<>(continuation, continuation.getContext());
        return CoroutineRunner2.runCoroutineSafely(dispatchedContinuation, true, dispatchedContinuation, block);
    }
}
