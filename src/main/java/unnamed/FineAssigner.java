/*
 * Attaches fines to orders. For each order that carries a cached fine ID, it looks up that fine in
 * the ID map and sets it on the order. It changes the given list's orders in place and returns the
 * same list.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import ru.syredex.android.common.entities.Fine;
import ru.syredex.android.common.entities.Order;

public final class FineAssigner implements BiFunction {
    public static final FineAssigner INSTANCE = new FineAssigner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Both inputs are null-checked up front, so a null list or map throws before any order is
        // changed.
        obj.getClass();
        obj2.getClass();
        Map finesById = (Map) obj2;
        List<Order> orders = (List) obj;
        for (Order order : orders) {
            Number cachedFineId = order.getCachedFineId();
            if (cachedFineId != null) {
                // The lookup key is the long boxed as Long, so the map must use Long keys. An ID
                // that is not in the map sets the fine to null, while orders without a cached ID
                // keep their current fine.
                order.setFine((Fine) finesById.get(cachedFineId.longValue()));
            }
        }
        return orders;
    }
}
