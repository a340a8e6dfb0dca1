package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IntPairPacker implements Function1<List<Integer>, PackedIntPair> {
    // Packs the first two list elements into a single value
    @Override
    public PackedIntPair invoke(List<Integer> input) {
        // Throws if the list has fewer than two elements. Any elements after the second are
        // ignored.
        return new PackedIntPair(IntPairs.pack(input.get(0), input.get(1)));
    }
}
