/*
 * Pools BufferSegments in per-thread buckets held in AtomicReferences, without locks. recycle
 * pushes a detached, unshared segment onto the calling thread's bucket, and take pops one or makes
 * a new segment. Swapping EMPTY_SEGMENT in claims a bucket for the duration of an operation, and
 * the head's limit field records how many bytes the bucket holds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    public static final BufferSegment EMPTY_SEGMENT = new BufferSegment(new byte[0], 0, 0, false);
    public static final int HASH_BUCKET_MASK;
    public static final AtomicReference<BufferSegment>[] HASH_BUCKETS;

    static {
        // The bucket count is the highest power of two not above twice the processor count minus
        // one: 4 processors give 8, and highestOneBit(7) = 4.
        int procs = Runtime.getRuntime().availableProcessors() * 2;
        int bit = Integer.highestOneBit(procs - 1);
        HASH_BUCKET_MASK = bit;
        AtomicReference<BufferSegment>[] ref = new AtomicReference[bit];
        for (int i = 0; i < bit; ++i) {
            ref[i] = new AtomicReference<>();
        }
        HASH_BUCKETS = ref;
    }

    // Each thread uses the bucket picked by its id; EMPTY_SEGMENT marks a bucket that is in use.
    public static final void recycle(BufferSegment buffer) {
        if (buffer.next == null && buffer.prev == null) {
            if (!buffer.shared) {
                // Subtraction binds tighter than &, so the index is id & (count - 1): with 4
                // buckets, thread id 13 gives 13 & 3 = 1.
                int index = (int) (Thread.currentThread().getId() & HASH_BUCKET_MASK - 1L);
                AtomicReference<BufferSegment> head = HASH_BUCKETS[index];
                BufferSegment old = head.getAndSet(EMPTY_SEGMENT);
                if (old != EMPTY_SEGMENT) {
                    int limit = old != null ? old.limit : 0;
                    // Each pushed segment adds 8192 to the head's limit. Once the limit reaches
                    // 65536 the bucket is full, so at most eight segments stay pooled and later
                    // ones are dropped.
                    if (limit >= 65536) {
                        head.set(old);
                    } else {
                        buffer.next = old;
                        buffer.pos = 0;
                        buffer.limit = limit + 8192;
                        head.set(buffer);
                    }
                }
            }
        } else {
            DebugUtil.fail("Failed requirement.");
        }
    }

    public static final BufferSegment take() {
        int index = (int) (Thread.currentThread().getId() & HASH_BUCKET_MASK - 1L);
        AtomicReference<BufferSegment> head = HASH_BUCKETS[index];
        BufferSegment result = head.getAndSet(EMPTY_SEGMENT);
        if (result == EMPTY_SEGMENT) {
            return new BufferSegment();
        }
        // An empty bucket is set back to null, which releases the claim, and a new segment is
        // returned.
        if (result == null) {
            head.set(null);
            return new BufferSegment();
        }
        head.set(result.next);
        result.next = null;
        // limit held the pool's byte count, so it is reset to 0; pos was already zeroed in
        // recycle.
        result.limit = 0;
        return result;
    }
}
