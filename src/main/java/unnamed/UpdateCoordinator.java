/*
 * Runs traced, sequenced updates for a named store. The constructor creates futures for the
 * session and the config, a task sequencer and a trace manager, and adds a session listener to
 * pending under the lock. runUpdate opens a span named after the store. It submits a session-wait
 * task and then the update task to the same sequencer, links cancellation between the update and
 * session futures, and returns the update result mapped through an identity function with the span
 * attached. The span is closed on both the success and the failure path.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class UpdateCoordinator {
    public final Transforms.Source callback;
    public final TaskSequencer executor;
    public final StoreConfig config;
    public final FutureHelper dispatcher;
    public final Object lock;
    public List pending;
    public final String tag;
    public final TraceSessionManager tracer;
    public final FutureHelper sessionProvider;

    public UpdateCoordinator(StoreConfig config, Transforms.Source callback) {
        // This cast means only a ManagedUpdateCoordinator instance can finish construction; any
        // other subclass fails here with ClassCastException. The config must likewise be a
        // NamedStoreConfig.
        ManagedUpdateCoordinator owner = (ManagedUpdateCoordinator) this;
        this.sessionProvider = new FutureHelper(new SessionFactory(owner), SameThreadExecutor.INSTANCE);
        this.lock = new Object();
        this.pending = new ArrayList<>();
        this.config = config;
        this.callback = callback;
        this.tag = ((NamedStoreConfig) config).name;
        this.dispatcher = new FutureHelper(new ConfigLoader((NamedStoreConfig) config), SameThreadExecutor.INSTANCE);
        this.executor = new TaskSequencer();
        this.tracer = new TraceSessionManager();
        SessionListener listener = new SessionListener(owner);
        // pending is guarded by lock, so even this first listener is added while holding it.
        synchronized (this.lock) {
            this.pending.add(listener);
        }
    }

    public final Transforms.Result runUpdate(PreferenceMapUpdater updater, UpdateOptions options) {
        FutureWrappingFunction futureWrappingFunction = new FutureWrappingFunction(updater);
        int i = TracePropagation.PROPAGATION_MODE;
        TracedFunction tracedFunction = new TracedFunction(TraceContexts.current(), futureWrappingFunction);
        NanoTimeSource nanoTimeSource = Tickers.SYSTEM;
        NullChecks.checkNotNull(nanoTimeSource, "ticker");
        nanoTimeSource.currentNanos();
        // For example, a store named "prefs" gives the span name "Update prefs".
        String spanName = "Update ".concat(String.valueOf(this.tag));
        TraceSpan span = TraceSessionManager.beginSpan(spanName, SpanAccess.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
        Transforms.Result result;
        try {
            PendingFuture pendingFuture = this.sessionProvider.get();
            // The session-wait task is submitted to the same sequencer as the update task, ahead
            // of it.
            this.executor.submit(new CallableProvider(pendingFuture), SameThreadExecutor.INSTANCE);
            TaskSequencer sequencer = this.executor;
            SameThreadExecutor directExecutor = SameThreadExecutor.INSTANCE;
            ListenableFuture updateFuture = sequencer.submit(TracePropagation.wrap(new UpdateTask(this, pendingFuture, tracedFunction, options)), directExecutor);
            // Links cancellation between the update future and the session future it depends on.
            UrlUtils.propagateCancellation(updateFuture, pendingFuture);
            UrlUtils.checkNotNull(this.callback);
            result = UrlUtils.transform(updateFuture, new IdentityFunction<>(), directExecutor);
            span.attach(result);
        } catch (Throwable th) {
            // On failure the span is still closed, and any error from close is added as suppressed
            // so the original throwable is the one rethrown.
            try {
                span.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        // Success path: the span is closed only after the result has been attached to it.
        span.close();
        return result;
    }
}
