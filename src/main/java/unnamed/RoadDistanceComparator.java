package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.Road;

public final class RoadDistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Road road = (Road) obj2;

        return kotlin.comparisons.ComparisonsKt.compareValues(road.getTollPassDateTime(), ((Road) obj).getTollPassDateTime());
    }
}
