/*
 * Wraps one object and, depending on which method is called, treats it as a measurement log
 * bridge, a URI fetcher or a context provider; the caller must pass the type that method casts to,
 * or it fails with ClassCastException. call fetches the first URI and routes IO failures through
 * an optional error handler; log picks a writer by level and flags; get builds a PreferenceStore2.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;

public final class UriFetchCallable implements InstanceProvider, FutureCallable {
    public final Object fetcher;

    public UriFetchCallable(Object fetcher) {
        this.fetcher = fetcher;
    }

    // Picks the log writer for the level and flags, then passes up to three arguments to it.
    public void log(int level, String message, List args, boolean serviceSide, boolean monitored) {
        ServiceComponent component = (MeasurementLogBridge) fetcher;
        // Level maps by index: 1 to debug, 2 to an error writer, 4 to info, 5 to a warning writer,
        // and any other level to verbose.
        int index = level - 1;
        LogWriter writer;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        EventLogger logger = component.host.logger;
                        // Each branch checks the logger is initialized before reading a writer
                        // from it.
                        ServiceChecks.checkInitialized(logger);
                        writer = logger.verboseLog;
                    } else if (serviceSide) {
                        EventLogger logger = component.host.logger;
                        ServiceChecks.checkInitialized(logger);
                        writer = logger.serviceWarningLog;
                    } else if (!monitored) {
                        EventLogger logger = component.host.logger;
                        ServiceChecks.checkInitialized(logger);
                        writer = logger.unmonitoredWarningLog;
                    } else {
                        EventLogger logger = component.host.logger;
                        ServiceChecks.checkInitialized(logger);
                        writer = logger.warningLog;
                    }
                } else {
                    EventLogger logger = component.host.logger;
                    ServiceChecks.checkInitialized(logger);
                    writer = logger.infoLog;
                }
            } else if (serviceSide) {
                EventLogger logger = component.host.logger;
                ServiceChecks.checkInitialized(logger);
                writer = logger.serviceErrorLog;
            } else if (!monitored) {
                EventLogger logger = component.host.logger;
                ServiceChecks.checkInitialized(logger);
                writer = logger.unmonitoredErrorLog;
            } else {
                EventLogger logger = component.host.logger;
                ServiceChecks.checkInitialized(logger);
                writer = logger.errorLog;
            }
        } else {
            EventLogger logger = component.host.logger;
            ServiceChecks.checkInitialized(logger);
            writer = logger.debugLog;
        }
        // One to three args use the matching overload; zero or more than three log the message
        // alone, without args.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.logMessage(message);
                    return;
                }
                writer.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            // The two-arg overload takes the args before the message.
            writer.logTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        writer.logOneArg(args.get(0), message);
    }

    @Override
    public ListenableFuture call() {
        UriFetcher uriFetcher = (UriFetcher) fetcher;
        // Only the first URI is fetched.
        Uri uri = (Uri) FutureUtils.first(uriFetcher.uris);
        try {
            // Success wraps the fetched value in an already-completed future.
            return FutureUtils.immediateFuture(uriFetcher.fetch(uri));
        } catch (IOException e) {
            FetchRetry retry = new FetchRetry(uriFetcher);
            OptionalValue errorHandler = uriFetcher.errorHandler;
            FutureResult result;
            // Without an error handler the IOException becomes a failed future.
            if (!errorHandler.isPresent()) {
                result = FutureUtils.immediateFailedFuture(e);
            } else if (!(e instanceof TerminalIOException) && !(e.getCause() instanceof TerminalIOException)) {
                // The handler gets the exception and a retry action and returns a future.
                FutureResult handled = ((IoErrorHandler) errorHandler.get()).onIOException(e, retry);
                FetchResultMapper mapper = new FetchResultMapper(uriFetcher);
                int traceFlags = TracingState.flags;
                TraceSpan span = Tracing.currentSpan();
                // The handler's result is then mapped on the fetcher's executor inside the trace
                // span current at this point.
                result = FutureUtils.transformAsync(handled, new TracedAsyncFunction(span, mapper), uriFetcher.executor);
            } else {
                result = FutureUtils.immediateFailedFuture(e);
            }
            return result;
        }
    }

    @Override
    public Object get() {
        // Builds a new PreferenceStore2 on each call from the Context supplied by the wrapped
        // provider.
        Context context = (Context) ((InstanceProvider) fetcher).get();
        return new PreferenceStore2(context);
    }
}
