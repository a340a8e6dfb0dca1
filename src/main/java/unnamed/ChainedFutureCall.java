/*
 * Builds a future that starts from the source writer and passes it through a chain of asynchronous
 * checks. A check is chained for each index below count whose entry in checks resolved to true.
 * Each chosen check is wrapped to run under the session that is current when call builds the
 * chain, and the returned future completes after the last chosen step.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class ChainedFutureCall implements FutureCall {
    public final int count;
    public final ArrayList checks;
    public final ListFuturesCombiner pipeline;
    public final MessageLiteWriter source;

    public ChainedFutureCall(ListFuturesCombiner listFuturesCombiner, MessageLiteWriter messageLiteWriter, int i, ArrayList arrayList) {
        this.pipeline = listFuturesCombiner;
        this.source = messageLiteWriter;
        this.count = i;
        this.checks = arrayList;
    }

    @Override // unnamed.FutureCall
    public final ListenableFuture call() {
        ListenableFuture immediateFuture = UrlUtils.immediateFuture(this.source);
        for (int i = 0; i < this.count; i++) {
            // A false entry leaves the chain unchanged for that index, so checks [true, false,
            // true] chain only steps 0 and 2, in index order.
            if (((Boolean) UrlUtils.getResult((Future) this.checks.get(i))).booleanValue()) {
                Check check = (Check) this.pipeline.futures.get(i);
                CheckCallable checkCallable = new CheckCallable(check);
                int flags = Flags.DEFAULT;
                SessionContext session = SessionProvider.current();
                immediateFuture = UrlUtils.transformAsync(immediateFuture, new SessionCallable(session, checkCallable), gy2.INSTANCE);
            }
        }
        return immediateFuture;
    }
}
