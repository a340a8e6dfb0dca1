/*
 * Function2 that unpacks a ReactiveStore and a changed bit mask, then calls skip when shouldRun
 * returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReactiveStore store = (ReactiveStore) obj;
        int changed = (Integer) obj2;
        // (changed & 3) != 2 is false only when the two low bits are exactly 10: changed 2 gives
        // false, and 3 gives true.
        if (!store.shouldRun(changed & 1, (changed & 3) != 2)) {
            store.skip();
        }
        return Unit.INSTANCE;
    }
}
