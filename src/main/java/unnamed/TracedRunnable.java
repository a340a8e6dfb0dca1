/*
 * Runnable that runs a block inside an optional trace section and reports the outcome to both a
 * StatePublisher and a FetchRequest. On success both receive OperationStatus.SUCCESS. If the block
 * throws anything, a Failure carrying the throwable is posted and the throwable is set as the
 * request's exception, so the block's throwable does not escape run.
 */
package unnamed;

import android.os.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracedRunnable implements Runnable {
    public final Function0 block;
    public final StatePublisher continuation;
    public final Completer.FetchRequest listener;
    public final TraceSectionEnder tracer;
    public final String traceName;

    public TracedRunnable(TraceSectionEnder traceSectionEnder, String str, Function0 function0, StatePublisher statePublisher, Completer.FetchRequest fetchRequest) {
        this.tracer = traceSectionEnder;
        this.traceName = str;
        this.block = function0;
        this.continuation = statePublisher;
        this.listener = fetchRequest;
    }

    @Override
    public final void run() {
        String str = this.traceName;
        Function0 function0 = this.block;
        StatePublisher statePublisher = this.continuation;
        Completer.FetchRequest fetchRequest = this.listener;
        TraceSectionEnder traceSectionEnder = this.tracer;
        // Throws NullPointerException for a null tracer before the block runs.
        traceSectionEnder.getClass();
        // The enabled flag is read once, so the section is ended only if it was begun, even if
        // tracing is toggled during the run.
        boolean tracingEnabled = TraceUtils.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceUtils.sectionName(str));
            }
            try {
                function0.invoke();
                OperationStatus.State.Success success = OperationStatus.SUCCESS;
                statePublisher.post(success);
                fetchRequest.set(success);
            } catch (Throwable th) {
                statePublisher.post(new OperationStatus.State.Failure(th));
                fetchRequest.setException(th);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // The section is ended in finally, so it closes even if posting the outcome throws.
            if (tracingEnabled) {
                traceSectionEnder.endSection();
            }
        }
    }
}
