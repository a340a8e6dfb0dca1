/*
 * Compares the toll-pass times of two Roads with the arguments swapped. compareValues ranks null
 * below any value, so roads with no time sort last.
 */
package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.Road;

/**
 * Orders roads by tollPassDateTime in descending order.
 */
public final class RoadDistanceComparator2<T> implements Comparator<Road> {
    @Override
    public int compare(Road o1, Road o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(o2.getTollPassDateTime(), o1.getTollPassDateTime());
    }
}
