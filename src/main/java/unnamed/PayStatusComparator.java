/*
 * Orders PayStatus values by ascending getPosition, so position 2 sorts before position 5.
 */
package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.PayStatus;

public final class PayStatusComparator implements Comparator<PayStatus> {
    @Override
    public final int compare(PayStatus first, PayStatus second) {
        return Integer.valueOf(first.getPosition()).compareTo(second.getPosition());
    }
}
