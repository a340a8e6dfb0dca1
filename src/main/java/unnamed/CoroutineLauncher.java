/*
 * Runs the stored suspending block as a coroutine that reports to a single-value emitter, linking
 * the emitter's disposable to a job cancellable around that coroutine.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Emitter;

public final class CoroutineLauncher {
    public final CoroutineContext context;
    public final Function2 block;

    public CoroutineLauncher(CoroutineContext coroutineContext, Function2 function2) {
        this.context = coroutineContext;
        this.block = function2;
    }

    public final void launch(Deferred.Emitter emitter) {
        // Copies the stored context onto an empty one.
        CoroutineContext newContext = CoroutineContexts.foldCopies(EmptyCoroutineContext.INSTANCE, context, true);
        BaseDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        // Falls back to the default dispatcher when no interceptor is present
        CoroutineContext coroutineContext = newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null ? newContext.plus(defaultDispatcher) : newContext;
        SingleCoroutine coroutine = new SingleCoroutine<>(coroutineContext, emitter);
        JobCancellable cancellable = new JobCancellable(coroutine);
        // Registered before the block is started, so the link is in place before the block can
        // run.
        DisposableHelper.set(emitter, new CancellableDisposable(cancellable));
        // CoroutineStart.DEFAULT schedules the block on the context's dispatcher, with the
        // coroutine as both receiver and completion.
        CoroutineStart.DEFAULT.invoke(block, coroutine, coroutine);
    }
}
