/*
 * Iterates a long progression from start to end by step, including end. hasRemaining starts false
 * when the range is empty for the sign of step. nextLong returns the current value, advances by
 * step, and clears hasRemaining once it returns end.
 */
package unnamed;

public final class LongRangeIterator extends LongIteratorBase {
    public final long step;
    public final long end;
    public boolean hasRemaining;
    public long next;

    public LongRangeIterator(long j, long j2, long j3) {
        this.step = j3;
        this.end = j2;
        boolean z = false;
        if (j3 > 0) {
            if (j <= j2) {
                z = true;
            }
        } else if (j >= j2) {
            z = true;
        }
        this.hasRemaining = z;
        // An empty range parks next at end; e.g. start 5, end 1, step 1 gives next 1 with nothing
        // remaining.
        this.next = z ? j : j2;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override // unnamed.LongIteratorBase
    public final long nextLong() {
        // E.g. 1..5 with step 2 yields 1, 3, 5. Only equality with end stops the iteration, so end
        // must be exactly reachable from start.
        long j = this.next;
        if (j != this.end) {
            this.next = this.step + j;
        } else {
            if (!this.hasRemaining) {
                IllegalStateReporter.report();
                return 0L;
            }
            this.hasRemaining = false;
        }
        return j;
    }
}
