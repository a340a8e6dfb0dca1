/*
 * Bundles a batch callback, an undelivered-element callback, a flag that starts false, a channel
 * of capacity Integer.MAX_VALUE and a buffer. closeAndDrain moves whatever the channel still
 * yields through that shared buffer into the undelivered callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchingCollector<T> {
    public final Function1<List<T>, Unit> onBatch;
    public final Function1<List<? extends T>, Unit> onUndelivered;
    public final BatchDispatcher.Config config;
    public final df0 isFlushing;
    public final z01 channel;
    public final hd0<T> buffer;

    public BatchingCollector(BatchDispatcher.Handler onBatch, BatchDispatcher.Config config) {
        UndeliveredHandler undeliveredHandler = new UndeliveredHandler(0);
        this.onBatch = (Function1<List<T>, Unit>) (Function1) onBatch;
        onUndelivered = undeliveredHandler;
        this.config = config;
        isFlushing = ff0.a(false);
        channel = on1.a(Integer.MAX_VALUE, null, new UndeliveredElementHandler(0, this), 2);
        buffer = new hd0<>();
    }

    /** Closes the channel and hands every element still queued in it to the undelivered callback. */
    public static final void closeAndDrain(BatchingCollector collector, Throwable cause) {
        hd0 buffer = collector.buffer;
        z01 channel = collector.channel;
        // Draining happens only when channel.n returns true for this cause; otherwise nothing is
        // moved.
        if (channel.n(cause, false)) {
            // Polls until e returns a qn1.b, passing each element through qn1.a before it is
            // buffered.
            for (Object element = channel.e(); !(element instanceof qn1.b); element = channel.e()) {
                qn1.a(element);
                buffer.addLast(element);
            }
            if (!buffer.isEmpty()) {
                // A copy is handed over because buffer is cleared right after and is reused by
                // later calls.
                collector.onUndelivered.invoke(new ArrayList<>(buffer));
                buffer.clear();
            }
        }
    }
}
