/*
 * Two-argument function that aligns a zero-size box within a packed size for the given layout
 * direction and returns the resulting offset.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateReducer implements Function2 {
    public final BoxAligner accumulator;

    public StateReducer(BoxAligner aligner) {
        this.accumulator = aligner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackedSize packedSize = (PackedSize) obj;
        ReadingDirection layoutDirection = (ReadingDirection) obj2;
        long size = packedSize.packed;
        long offset = this.accumulator.align(0L, size, layoutDirection);
        return new PackedOffset(offset);
    }
}
