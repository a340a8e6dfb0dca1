/*
 * Callback taking a Throwable. It records the code carried by a SaveWidgetCallback into the
 * worker's c_3, and when tracing is on and a tag is set, it ends the async trace section. That
 * section is identified by the tag and the hash of the wrapper's work spec id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FailureHandler implements Function1 {
    public final androidx.work.d worker;
    public final boolean tracing;
    public final String tag;
    public final WorkerWrapper wrapper;

    public FailureHandler(final androidx.work.d worker, final boolean tracing, final String tag, final WorkerWrapper wrapper) {
        this.worker = worker;
        this.tracing = tracing;
        this.tag = tag;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final Object input) {
        Throwable it = (Throwable) input;
        if (it instanceof SaveWidgetCallback) {
            int code = ((SaveWidgetCallback) it).code;
            // only replaces the initial value -256
            worker.c_3.compareAndSet(-256, code);
        }

        if (this.tracing) {
            if (this.tag != null) {
                // The section id is derived, not stored: equal work spec id strings always give
                // the same hash.
                int id = this.wrapper.workSpecId.hashCode();
                AsyncTraces.endSection(id, this.tag);
            }
        }
        return Unit.INSTANCE;
    }

}
