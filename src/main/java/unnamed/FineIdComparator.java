/*
 * Orders Fine objects by descending id: o2's id is compared to o1's, so ids 3 and 5 give 1 and 5
 * sorts first.
 */
package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.Fine;

public final class FineIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Fine fine = (Fine) o2;
        return Long.valueOf(fine.getId()).compareTo(((Fine) o1).getId());
    }
}
