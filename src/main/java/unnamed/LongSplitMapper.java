/*
 * Splits a packed 64-bit value into its high and low 32-bit halves and returns them as a
 * two-element list, high half first. For example, 0x0000000300000005 gives [3, 5]. The state
 * argument is unused.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LongSplitMapper implements Function2 {
    @Override
    public final Object invoke(Object state, Object chunk) {
        StateHolder stateHolder = (StateHolder) state;
        PackedIntPair packed = (PackedIntPair) chunk;
        return ListFactory2.create(new Integer[]{Integer.valueOf((int) (packed.value >> 32)), Integer.valueOf((int) (packed.value & 4294967295L))});
    }
}
