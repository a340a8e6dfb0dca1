/*
 * Maps a ScreenFactory3 input to the future from the source's loader; the cast means an input of
 * another type throws ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultFutureFunction implements FutureFunction {
    public final StatsSource source;

    public ResultFutureFunction(StatsSource statsSource) {
        this.source = statsSource;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        ScreenFactory3 screenFactory3 = (ScreenFactory3) obj;
        return this.source.loader.load();
    }
}
