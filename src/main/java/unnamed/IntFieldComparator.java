/*
 * Orders TaskKey.Entry objects by ascending sortOrder. Any other type raises ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class IntFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.valueOf(((TaskKey.Entry) obj).sortOrder).compareTo(Integer.valueOf(((TaskKey.Entry) obj2).sortOrder));
    }
}
