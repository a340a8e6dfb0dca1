/*
 * Turns an input into a chained future. Each supplier's value is collected first, in list order;
 * then two mappers over that list are attached to a stage built from the input, each wrapped in a
 * TracedCallback that captures the trace span current when it is built. The direct executor is
 * passed for both steps, so each callback runs on the thread that completes the stage before it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.DirectExecutor;

public final class ListFuturesCombiner implements FutureFunction {
    public final SupplierList futures;
    public final Executor inputExecutor;

    public ListFuturesCombiner(SupplierList supplierList, Executor executor) {
        this.futures = supplierList;
        this.inputExecutor = executor;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        ScreenFactory3 screenFactory3 = (ScreenFactory3) obj;
        SupplierList supplierList = this.futures;
        // The size is read once and passed to both mappers along with the list.
        int size = supplierList.size();
        ArrayList arrayList = new ArrayList(size);
        int count = supplierList.size();
        int i = 0;
        while (i < count) {
            Object item = supplierList.get(i);
            i++;
            arrayList.add(((ValueSupplier) item).supply());
        }
        BatchFutureMapper batchFutureMapper = new BatchFutureMapper(size, arrayList, this);
        int tracingLevel = TracingFlags.level;
        TraceSpan span = TraceContext.current();
        TracedCallback tracedCallback = new TracedCallback(span, batchFutureMapper);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        AsyncFuture.Stage stage = screenFactory3.create(tracedCallback, directExecutor);
        BatchResultMapper batchResultMapper = new BatchResultMapper(size, arrayList, this);
        // The span is read again after create, so the second callback captures whatever span is
        // current at this point.
        TraceSpan span2 = TraceContext.current();
        return FutureUtils.transformAsync(stage, new TracedCallback(span2, batchResultMapper), directExecutor);
    }
}
