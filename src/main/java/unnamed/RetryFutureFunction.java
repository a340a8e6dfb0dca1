/*
 * Adapts FutureHelper.retry to FutureFunction: the incoming value is ignored and each apply call
 * returns the future from retry with the attempt number captured at construction.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class RetryFutureFunction implements FutureFunction {
    public final FutureHelper helper;
    public final int attempt;

    public RetryFutureFunction(FutureHelper futureHelper, int i) {
        this.helper = futureHelper;
        this.attempt = i;
    }

    @Override // unnamed.FutureFunction
    public final ListenableFuture apply(Object obj) {
        return this.helper.retry(this.attempt);
    }
}
