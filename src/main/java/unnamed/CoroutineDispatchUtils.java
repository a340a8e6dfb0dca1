/*
 * Resumes a continuation with a result, going through a dispatcher when the continuation is a
 * DispatchingContinuation and calling resumeWith directly otherwise. A failed result is wrapped as
 * an ExceptionalCompletion before it is stored as the pending state. If the dispatcher asks for a
 * dispatch, the task is handed to it. Otherwise the resume runs inline on the thread's event loop,
 * or is queued on that loop when an unconfined loop is already running. The two "Safely" helpers
 * wrap any dispatcher exception in a DispatcherException and rethrow it unchecked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.EventLoop;

public final class CoroutineDispatchUtils {
    public static final NamedSymbol UNDEFINED = new NamedSymbol("UNDEFINED");
    public static final NamedSymbol REUSABLE_CLAIMED = new NamedSymbol("REUSABLE_CLAIMED");

    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        if (continuation instanceof DispatchingContinuation) {
            DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
            CoroutineDispatcher coroutineDispatcher = dispatched.dispatcher;
            Continuation delegate = dispatched.continuation;
            Throwable exception = ResultUtils.exceptionOrNull(result);
            Object state = exception == null ? result : new ExceptionalCompletion(exception, false);
            if (isDispatchNeededSafely(coroutineDispatcher, delegate.getContext())) {
                // State and mode are set before dispatching because the dispatcher may run the
                // task on another thread at once, and the task reads them when it runs.
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatchSafely(coroutineDispatcher, delegate.getContext(), dispatched);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.current();
            // A use count of 4294967296 or more means an unconfined loop is already active on this
            // thread, so the task is queued on it to run after the current event rather than
            // nested inside it.
            if (eventLoop.useCount >= 4294967296L) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
                return;
            }
            // Marks the loop as in use. Every path below reaches a matching
            // decrementUseCount(true): the normal path, a handled fatal exception, and a rethrown
            // one.
            eventLoop.incrementUseCount(true);
            try {
                Job job = delegate.getContext().get(Job.Key.KEY);
                // An inactive Job resumes the task with its cancellation exception instead of the
                // given result.
                if (job == null || job.isActive()) {
                    Object countOrElement = dispatched.countOrElement;
                    CoroutineContext context = delegate.getContext();
                    // Installs the continuation's thread-context elements for the call.
                    // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched
                    // completion is tracked.
                    Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
                    UndispatchedCompletion completion = (oldValue == ThreadContextUtils.NO_THREAD_ELEMENTS) ? null : CoroutineContextUtils.updateUndispatchedCompletion(delegate, context, oldValue);
                    try {
                        delegate.resumeWith(result);
                        Unit unit = Unit.INSTANCE;
                        // The previous context is restored unless the undispatched completion
                        // reports that it must not be cleared here, and the same rule holds when
                        // the resume throws.
                        if (completion == null || completion.clearThreadContext()) {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                    } catch (Throwable e) {
                        if (completion == null || completion.clearThreadContext()) {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                        throw e;
                    }
                } else {
                    dispatched.resumeWith(ResultFactory.createFailure(job.getCancellationException()));
                }
                // Drains any events queued on the unconfined loop during the resume before the
                // loop is released.
                do {
                } while (eventLoop.processUnconfinedEvent());
            } catch (Throwable e) {
                try {
                    // Any throwable from the resume or the drain goes to handleFatalException. If
                    // that call rethrows, the use count is still released first.
                    dispatched.handleFatalException(e);
                } catch (Throwable fatal) {
                    eventLoop.decrementUseCount(true);
                    throw fatal;
                }
            }
            eventLoop.decrementUseCount(true);
        } else {
            continuation.resumeWith(result);
        }
    }

    public static final void dispatchSafely(CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext, Runnable runnable) {
        try {
            try {
                coroutineDispatcher.dispatchTask(coroutineContext, runnable);
            } catch (Throwable e) {
                throw new DispatcherException(e, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final boolean isDispatchNeededSafely(CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext) {
        try {
            try {
                return coroutineDispatcher.isDispatchNeeded(coroutineContext);
            } catch (Throwable e) {
                throw new DispatcherException(e, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to a generic Throwable type lets checked exceptions pass through without being
     * declared, and the return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
