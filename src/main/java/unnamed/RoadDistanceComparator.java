/*
 * Orders roads by toll pass date-time with the latest first, because o2 is compared against o1;
 * compareValues ranks null lowest, so null times sort last.
 */
package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.Road;

public final class RoadDistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Road road = (Road) o2;

        return kotlin.comparisons.ComparisonsKt.compareValues(road.getTollPassDateTime(), ((Road) o1).getTollPassDateTime());
    }
}
