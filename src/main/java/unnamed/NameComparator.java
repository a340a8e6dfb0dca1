/*
 * Orders Report.Entry objects by name using String's case-sensitive lexicographic compareTo.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Report.Entry) obj).getName().compareTo(((Report.Entry) obj2).getName());
    }
}
