/*
 * Merges runs of list-range notifications of one kind into a single pending call and forwards it
 * to the delegate. A removal, move or change is held in position and count (plus payload for a
 * change), with state recording its kind. A new event either merges into the held one or flushes
 * it first through dispatchPending. Insertions are never held: they flush and then pass straight
 * through. Only dispatchPending sends a held event, so callers must call it when a batch ends.
 */
package unnamed;

public final class BatchingListUpdater implements RangeChangeListener {

    public final RangeChangeListener delegate;
    /**
     * 0 means nothing pending, 1 a removal, 2 a move and 3 a change; position, count and payload
     * only matter while state is non-zero.
     */
    public int state = 0;
    public int position = -1;
    public int count = -1;
    public Object payload = null;

    public BatchingListUpdater(RangeChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onRangeInserted(int position, int count) {
        dispatchPending();
        delegate.onRangeInserted(position, count);
    }

    @Override
    public final void onRangeRemoved(int position, int count) {
        if (state == 1) {
            int pendingStart = this.position;
            // A removal whose range reaches or spans the pending start extends it; e.g. pending
            // (5, 3) plus (3, 2) becomes (3, 5).
            if (pendingStart >= position && pendingStart <= position + count) {
                this.count = this.count + count;
                this.position = Math.min(position, pendingStart);
                return;
            }
        }
        dispatchPending();
        this.position = position;
        this.count = count;
        state = 1;
    }

    @Override
    public final void onRangeMoved(int position, int count) {
        if (state == 2) {
            int pendingStart = this.position;
            // Same overlap test as for removals, but the merged move keeps the new start instead
            // of the minimum; e.g. pending (4, 2) plus a move (3, 2) becomes (3, 4).
            if (pendingStart >= position && pendingStart <= position + count) {
                this.count = count + this.count;
                this.position = position;
                return;
            }
        }
        dispatchPending();
        this.position = position;
        this.count = count;
        state = 2;
    }

    @Override
    public final void onRangeChanged(int position, int count, Object payload) {
        if (state == 3) {
            int pendingStart = this.position;
            int pendingEnd = this.count + pendingStart;
            // Changes merge when the ranges touch or overlap and the payload is the very same
            // object (identity, not equals); e.g. pending (2, 3) plus (4, 4) gives start 2 and
            // count max(5, 8) - 2 = 6.
            if (position <= pendingEnd) {
                int end = position + count;
                if (end >= pendingStart && this.payload == payload) {
                    this.position = Math.min(position, pendingStart);
                    this.count = Math.max(pendingEnd, end) - this.position;
                    return;
                }
            }
        }
        dispatchPending();
        this.position = position;
        this.count = count;
        this.payload = payload;
        state = 3;
    }

    public final void dispatchPending() {
        int pendingState = state;
        if (pendingState == 0) {
            return;
        }
        if (pendingState == 1) {
            delegate.onRangeRemoved(position, count);
        } else if (pendingState == 2) {
            delegate.onRangeMoved(position, count);
        } else if (pendingState == 3) {
            delegate.onRangeChanged(position, count, payload);
        }
        // Clearing payload drops the reference after delivery; position and count are left as they
        // are because state 0 marks them unused.
        payload = null;
        state = 0;
    }
}
