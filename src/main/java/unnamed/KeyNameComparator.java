/*
 * Orders key/value pairs by their first component, cast to String, so that metadata lines sort by
 * key name.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;

public final class KeyNameComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) ((Pair) obj).a;
        String str2 = (String) ((Pair) obj2).a;
        return ValueComparisons.compareValues(str, str2);
    }
}
