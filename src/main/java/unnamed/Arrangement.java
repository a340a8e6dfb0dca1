/*
 * Fits small, medium and large items into a total width and scores each fit. The constructor
 * spreads any width gap over the small items within their bounds, solves the large size so the
 * widths add up, puts medium halfway between small and large, then moves up to 10% of the medium
 * width back toward the requested large size. findBestArrangement builds one candidate per count
 * combination and keeps the cheapest.
 */
package unnamed;

import androidx.core.math.MathUtils;

/** Расстановка элементов трёх размеров ("маленьких", "средних" и "больших") в заданной ширине. */
public final class Arrangement {

    /**
     * Weight on the cost: findBestArrangement numbers candidates 1, 2, 3 in loop order, so the
     * same large-size deviation costs more for later candidates.
     */
    public final int priority;

    /** Размер "маленьких" элементов. */
    public float smallSize;
    /** Количество "маленьких" элементов. */
    public int smallCount;

    /** Размер "средних" элементов. */
    public float mediumSize;
    /** Количество "средних" элементов. */
    public int mediumCount;

    /** Размер "больших" элементов. */
    public float largeSize;
    /** Количество "больших" элементов. */
    public final int largeCount;

    /** Стоимость расстановки: чем меньше, тем лучше. */
    public final float cost;

    /**
     * Worked example: width 100, small target 10 in [8, 12] x1, medium 20 x2, large 40 x1. Used
     * width 90 leaves 10, small grows only to 12, large solves to (100 - 2*12) / 2 = 38, medium
     * becomes 25, then 2 units move from medium to large: 12 + 2*24 + 40 = 100, cost 0.
     */
    public Arrangement(
            int priority,
            float targetSmallSize,
            float minSmallSize,
            float maxSmallSize,
            int smallCount,
            float mediumSize,
            int mediumCount,
            float largeSize,
            int largeCount,
            float totalWidth) {
        super();
        this.priority = priority;
        float clampedSmallSize = MathUtils.clamp(targetSmallSize, minSmallSize, maxSmallSize);

        this.smallSize = clampedSmallSize;
        this.smallCount = smallCount;

        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;

        this.largeSize = largeSize;
        this.largeCount = largeCount;

        float largeCountF = largeCount;
        float smallCountF = smallCount;
        float usedWidth = clampedSmallSize * smallCountF + (mediumSize * mediumCount + largeSize * largeCountF);
        float remainingWidth = totalWidth - usedWidth;
        if (smallCount > 0 && remainingWidth > 0.0F) {
            // Leftover width is spread over the small items, each growing at most to maxSmallSize;
            // whatever is left is absorbed by the large solve below.
            this.smallSize = Math.min(remainingWidth / smallCountF, maxSmallSize - clampedSmallSize) + clampedSmallSize;
        } else if (smallCount > 0 && remainingWidth < 0.0F) {
            // A shortfall shrinks the small items, but never below minSmallSize.
            this.smallSize = Math.max(remainingWidth / smallCountF, minSmallSize - clampedSmallSize) + clampedSmallSize;
        }
        // With no small items the small size is forced to 0, so it drops out of the width
        // equation.
        float small = this.smallCount > 0 ? this.smallSize : 0.0F;
        this.smallSize = small;

        float halfMediumCount = this.mediumCount / 2.0F;
        // Medium is later set to (small + large) / 2, so totalWidth = (smallCount + mediumCount/2)
        // * small + (mediumCount/2 + largeCount) * large; this line solves that equation for
        // large.
        float large = (totalWidth - (this.smallCount + halfMediumCount) * (this.smallCount > 0 ? small : 0.0F))
                / (halfMediumCount + largeCountF);
        this.largeSize = large;

        this.mediumSize = (small + large) / 2.0F;

        // Перераспределение части ширины между средними и большими элементами.
        if (this.mediumCount > 0 && large != largeSize) {
            // Width the large items need to return to the requested largeSize; positive means they
            // came out too small.
            float delta = (largeSize - large) * largeCountF;

            // The shift is capped at 10% of the total medium width, and medium loses exactly what
            // large gains, so the total width stays the same.
            float movedWidth = Math.min(Math.abs(delta), this.mediumSize * 0.1f * this.mediumCount);
            if (delta > 0.0f) {
                this.mediumSize -= movedWidth / this.mediumCount;
                this.largeSize += movedWidth / largeCountF;
            } else {
                this.mediumSize += movedWidth / this.mediumCount;
                this.largeSize -= movedWidth / largeCountF;
            }
        }
        float cost;
        // With all three kinds present, sizes must strictly rise from small to medium to large, or
        // the candidate is rejected with Float.MAX_VALUE.
        if (largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0) {
            cost = this.largeSize > this.mediumSize && this.mediumSize > this.smallSize
                    ? priority * Math.abs(largeSize - this.largeSize)
                    : Float.MAX_VALUE;
        } else if (largeCount <= 0 || this.smallCount <= 0 || this.largeSize > this.smallSize) {
            // With some count zero, only a small/large pair whose large size is not above the
            // small size is rejected; otherwise the cost is the weighted distance from the
            // requested large size.
            cost = priority * Math.abs(largeSize - this.largeSize);
        } else {
            cost = Float.MAX_VALUE;
        }

        this.cost = cost;
    }

    /** @return найденный экземпляр {@link Arrangement} с минимальной стоимостью либо {@code null}. */
    public static Arrangement findBestArrangement(
            final float totalWidth,
            final float targetSmallSize,
            final float minSmallSize,
            final float maxSmallSize,
            final int[] smallCounts,
            float mediumSize,
            int[] mediumCounts,
            float largeSize,
            int[] largeCounts) {
        // Loop order is large, then medium, then small counts, and each candidate gets the next
        // priority.
        int priority = 1;
        Arrangement best = null;
        for (int largeCount : largeCounts) {
            for (int mediumCount : mediumCounts) {
                for (int smallCount : smallCounts) {
                    final Arrangement arrangement = new Arrangement(
                            priority, targetSmallSize, minSmallSize, maxSmallSize, smallCount, mediumSize, mediumCount, largeSize, largeCount,
                            totalWidth);
                    priority++;
                    final float cost = arrangement.cost;
                    // Strict < keeps the earliest of equally cheap candidates; a cost of exactly 0
                    // cannot be beaten, so the search returns at once. An empty count array yields
                    // null.
                    if (best == null || cost < best.cost) {
                        if (cost == 0.0f) {
                            return arrangement;
                        }
                        best = arrangement;
                    }
                }
            }
        }
        return best;
    }

    @Override
    public final String toString() {
        return "Arrangement [priority="
                + this.priority
                + ", smallCount="
                + this.smallCount
                + ", smallSize="
                + this.smallSize
                + ", mediumCount="
                + this.mediumCount
                + ", mediumSize="
                + this.mediumSize
                + ", largeCount="
                + this.largeCount
                + ", largeSize="
                + this.largeSize
                + ", cost="
                + this.cost
                + "]";
    }
}
