/*
 * Comparator that hands each comparison to a two-argument function.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparatorFn;

    public ComparatorAdapter(Function2 function2) {
        this.comparatorFn = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The function must return a Number, and intValue truncates it, so 0.7 compares as equal.
        return ((Number) this.comparatorFn.invoke(obj, obj2)).intValue();
    }
}
