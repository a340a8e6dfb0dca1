/*
 * Contract for creating sized bv6 objects. createDefault passes an empty map, create passes null
 * for the _b$b option, and createWithOptions checks both dimensions before building a cv6 that
 * holds this factory and the given function.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SizedBitmapFactory extends fv5 {
    static bv6 createDefault(SizedBitmapFactory sizedBitmapFactory, int i2, int i3, Function1 function1) {
        EmptyMaps emptyMap = EmptyMaps.INSTANCE;
        return sizedBitmapFactory.create(i2, i3, emptyMap, function1);
    }

    default bv6 create(int i2, int i3, Map<xr, Integer> map, Function1<? super DensityHolder.DensityScope, Unit> function1) {
        return createWithOptions(i2, i3, map, null, function1);
    }

    default bv6 createWithOptions(int i2, int i3, Map map, _b$b _b_b, Function1 function1) {
        // -16777216 masks the top eight bits. Any dimension with one of those bits set, which
        // includes every negative value, is reported through jq5.b. For example, 16777216 or -1
        // fails and 16777215 passes.
        if (((-16777216) & i2) != 0 || ((-16777216) & i3) != 0) {
            jq5.b("Size(" + i2 + " x " + i3 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new cv6(i2, i3, map, _b_b, this, function1);
    }
}
