/*
 * Predicate that is true only when a pair's second element is the exact TrackedValue instance held
 * here; it compares references, not equals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IdentityMatchPredicate implements Function1 {
    public final TrackedValue target;

    public IdentityMatchPredicate(TrackedValue target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        return ((ObjectPair) it).second == target;
    }
}
