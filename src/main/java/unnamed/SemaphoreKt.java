/*
 * Holds the semaphore constants for kotlinx.coroutines. Two limits are obtained from w2.c using
 * the named properties with values 100 and 16, and four distinct Symbol markers label cell states.
 */
package unnamed;

public final class SemaphoreKt {
    public static final int maxSpinCycles;
    public static final Symbol permitMarker;
    public static final Symbol takenMarker;
    public static final Symbol brokenMarker;
    public static final Symbol cancelledMarker;
    public static final int segmentSize;

    static {
        maxSpinCycles = w2.c("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
        // Each marker is a separate Symbol instance, so the markers are told apart by identity
        // rather than by their text.
        permitMarker = new Symbol("PERMIT");
        takenMarker = new Symbol("TAKEN");
        brokenMarker = new Symbol("BROKEN");
        cancelledMarker = new Symbol("CANCELLED");
        segmentSize = w2.c("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
    }
}
