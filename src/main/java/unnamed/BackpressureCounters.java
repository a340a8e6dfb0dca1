/*
 * Adjusts a shared request counter with lock-free compare-and-set loops that retry until no other
 * thread has changed the value in between. Long.MAX_VALUE stands for an unbounded request, and
 * neither method ever changes it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureCounters {
    public static void addCapped(AtomicLong counter, long delta) {
        while (true) {
            long current = counter.get();
            if (current == Long.MAX_VALUE) {
                return;
            } else {
                long next = current + delta;
                // A negative sum means signed overflow, so it saturates: MAX_VALUE - 1 plus 5
                // wraps negative and becomes MAX_VALUE.
                if (next < 0L) {
                    next = Long.MAX_VALUE;
                }

                if (counter.compareAndSet(current, next)) {
                    return;
                }
            }
        }
    }

    public static void subtractCapped(AtomicLong counter, long delta) {
        while (true) {
            long current = counter.get();
            if (current == Long.MAX_VALUE) {
                return;
            } else {
                long next = current - delta;
                // Going below zero means more items were emitted than requested, so the error is
                // reported and the counter is clamped to 0 instead of staying negative.
                if (next < 0L) {
                    RxErrors.report(new IllegalStateException(TextJoiner.join(next, "More produced than requested: ")));
                    next = 0L;
                }

                if (counter.compareAndSet(current, next)) {
                    return;
                }
            }
        }
    }
}
