package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.PayStatus;

public final class PayStatusComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Sorts ascending by position. compareTo avoids the overflow that subtracting positions
        // could cause.
        return Integer.valueOf(((PayStatus) obj).position).compareTo(((PayStatus) obj2).position);
    }
}
