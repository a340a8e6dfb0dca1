/*
 * Maps an input writer to a future that runs a BatchTask for this mapper's index over the items.
 * The task is wrapped by TaskWrappers and attached with the combiner's executor to a
 * CombiningFuture built from the items. The future is started before it is returned, so the caller
 * gets work that is already under way.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class BatchFutureMapper implements FutureFunction {
    public final ListFuturesCombiner combiner;
    public final ArrayList items;
    public final int index;

    public BatchFutureMapper(int index, ArrayList items, ListFuturesCombiner combiner) {
        this.combiner = combiner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        MessageLiteWriter input = (MessageLiteWriter) obj;
        ArrayList items = this.items;
        cm5 snapshot = cm5.s(items);
        ListFuturesCombiner combiner = this.combiner;
        AsyncWork work = TaskWrappers.wrap(new BatchTask(combiner, input, index, items));
        Executor executor = combiner.executor;
        CombiningFuture future = new CombiningFuture<>(snapshot, false);
        future.task = future.new Task(work, executor);
        future.start();
        return future;
    }
}
