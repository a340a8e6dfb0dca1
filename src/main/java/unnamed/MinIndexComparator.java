/*
 * Orders SortGroup objects by the smallest position any of their items holds in the owner's order
 * list, in ascending order. Each group is reduced to that minimum with List.indexOf, and then the
 * two minima are compared. A group with no items ends in IllegalStateReporter.throwNoSuchElement.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class MinIndexComparator<T> implements Comparator {
    public final SortOwner owner;

    public MinIndexComparator(SortOwner sortOwner) {
        this.owner = sortOwner;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        List list = this.owner.order;
        SortOwner.SortGroup sortGroup = (SortOwner.SortGroup) obj;
        Iterator it = sortGroup.items.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            // An item missing from the order list gives -1, which is lower than any real index.
            // For example, items at positions 4 and 2 give 2, but one missing item gives -1.
            int indexOf = list.indexOf(next);
            while (it.hasNext()) {
                int indexOf2 = list.indexOf(it.next());
                Integer valueOf = Integer.valueOf(indexOf);
                Integer valueOf2 = Integer.valueOf(indexOf2);
                valueOf.getClass();
                valueOf2.getClass();
                // Keeps the smaller index; an equal value leaves indexOf unchanged.
                if (valueOf.compareTo(valueOf2) > 0) {
                    indexOf = indexOf2;
                }
            }
            // Each indexOf call scans the list, so the cost grows with group size times list
            // length.
            Integer valueOf3 = Integer.valueOf(indexOf);
            SortOwner.SortGroup sortGroup2 = (SortOwner.SortGroup) obj2;
            Iterator it2 = sortGroup2.items.iterator();
            if (it2.hasNext()) {
                Object next2 = it2.next();
                int indexOf3 = list.indexOf(next2);
                while (it2.hasNext()) {
                    int indexOf4 = list.indexOf(it2.next());
                    Integer valueOf4 = Integer.valueOf(indexOf3);
                    Integer valueOf5 = Integer.valueOf(indexOf4);
                    valueOf4.getClass();
                    valueOf5.getClass();
                    if (valueOf4.compareTo(valueOf5) > 0) {
                        indexOf3 = indexOf4;
                    }
                }
                Integer valueOf6 = Integer.valueOf(indexOf3);
                valueOf3.getClass();
                valueOf6.getClass();
                return valueOf3.compareTo(valueOf6);
            }
            IllegalStateReporter.throwNoSuchElement();
            return 0;
        }
        IllegalStateReporter.throwNoSuchElement();
        return 0;
    }
}
