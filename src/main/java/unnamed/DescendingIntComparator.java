/*
 * Gives a comparator for lists of prioritized items.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingIntComparator<T> implements Comparator {
    // Orders items by priority, highest first.
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped on purpose: for priorities 5 and 2, compare(item5, item2) is
        // 2.compareTo(5), which is -1, so the 5 sorts first.
        return ((Comparable) Integer.valueOf(((PrioritizedItem) second).getPriority())).compareTo((Object) Integer.valueOf(((PrioritizedItem) first).getPriority()));
    }
}
