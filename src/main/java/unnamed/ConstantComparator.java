/*
 * Comparator that treats every pair as equal: it compares zero with itself, so it returns 0.
 */
package unnamed;

import java.util.Comparator;

public final class ConstantComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = 0;
        return num.compareTo(num);
    }
}
