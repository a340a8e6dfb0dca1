/*
 * Maps the flags value in the second argument to the integer 0 or 1 when one of two masks matches,
 * and otherwise to Boolean false.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FlagIndexMapper implements Function2 {

    @Override
    public final Object invoke(Object first, Object second) {
        StateHolder stateHolder = (StateHolder) first;
        Object obj;
        long flags = ((BitFlags) second).value;
        // Tested first, so flags matching both masks give 0.
        if (BitFlags.matches(flags, 8589934592L)) {
            obj = 0;
        } else if (BitFlags.matches(flags, 4294967296L)) {
            obj = 1;
        } else {
            obj = false;
        }
        return obj;
    }
}
