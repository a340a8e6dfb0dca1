/*
 * Picks the size with the largest area from the lazily loaded stream configuration list, and
 * returns null when that list is empty.
 */
package unnamed;

import android.util.Size;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResultSizeSelector implements Function0 {

    public final HighSpeedFpsRanges ranges;

    public ResultSizeSelector(HighSpeedFpsRanges highSpeedFpsRanges) {
        this.ranges = highSpeedFpsRanges;
    }

    @Override
    public final Object invoke() {
        // The lazy list is loaded on first use, and each of its elements must be an
        // android.util.Size.
        List sizes = (List) this.ranges.streamConfigsLazy.getValue();
        List candidates = sizes.isEmpty() ? null : sizes;
        if (candidates != null) {
            Iterator iterator = candidates.iterator();
            if (iterator.hasNext()) {
                Object best = iterator.next();
                if (iterator.hasNext()) {
                    int bestArea = SizeUtils.area((Size) best);
                    do {
                        Object candidate = iterator.next();
                        int area = SizeUtils.area((Size) candidate);
                        // The comparison is strict, so ties keep the earlier size: for 640x480
                        // (307200), then 800x384 (307200), then 1280x720 (921600), the first stays
                        // best until 1280x720 replaces it.
                        if (bestArea < area) {
                            bestArea = area;
                            best = candidate;
                        }
                    } while (iterator.hasNext());
                }

                return (Size) best;
            }
            IllegalStateReporter.report();
        }
        return null;
    }
}
