/*
 * Predicate that requires a non-null Item argument, throwing otherwise, and always answers true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AlwaysTruePredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Item) obj).getClass();
        return Boolean.TRUE;
    }
}
