package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueConverter implements Function2 {
    /** Saves an unspecified offset as false and any other offset as its x and y coordinates. */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        PackedOffset packedOffset = (PackedOffset) obj2;
        if (packedOffset == null ? false : PackedOffset.equalsPacked(packedOffset.packedValue, 9205357640488583168L)) {
            return Boolean.FALSE;
        }
        // The high 32 bits hold x and the low 32 bits hold y, each as raw float bits.
        return ListFactory2.listOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (packedOffset.packedValue >> 32))), Float.valueOf(Float.intBitsToFloat((int) (packedOffset.packedValue & 4294967295L)))});
    }
}
