/*
 * Orders AppVersion objects by name and, when names are equal, by version; callers share the
 * single INSTANCE.
 */
package unnamed;

import java.util.Comparator;

public final class TimestampedKeyComparator implements Comparator {
    public static final TimestampedKeyComparator INSTANCE = new TimestampedKeyComparator();
    @Override
    public final int compare(Object a, Object b) {
        AppVersion timestampedKeyA = (AppVersion) a;
        AppVersion timestampedKeyB = (AppVersion) b;
        // For example, ("a", 5) sorts before ("b", 1), and ("a", 2) sorts before ("a", 5).
        return !timestampedKeyA.name.equals(timestampedKeyB.name) ?
                timestampedKeyA.name.compareTo(timestampedKeyB.name) :
                Long.compare(timestampedKeyA.getVersion(), timestampedKeyB.getVersion());
    }
}
