/*
 * Compares two objects by each selector in array order and returns the first nonzero comparison of
 * the selected values; it returns 0 when every selector ties or the array is empty.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SelectorComparator implements Comparator {
    public final Function1[] selectors;

    public SelectorComparator(Function1[] functionArr) {
        this.selectors = functionArr;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        for (Function1 selector : this.selectors) {
            int result = ComparableUtils.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
