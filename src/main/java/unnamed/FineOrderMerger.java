/*
 * Serves two roles through one store field. As a BiFunction it joins two lists and turns each Fine
 * and Order in them into a SourceHolder wrapping an ItemInfo, skipping every other item. The
 * no-argument constructor instead holds a kn6 store and runs its one-time entry step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.syredex.android.common.entities.Fine;
import ru.syredex.android.common.entities.Order;

public final class FineOrderMerger implements wp9, BiFunction {
    /**
     * Holds an AppDependencies or a kn6, depending on the constructor. apply casts it to
     * AppDependencies, so calling apply on an instance built with the no-argument constructor
     * throws ClassCastException.
     */
    public final Object store;

    public FineOrderMerger(AppDependencies appDependencies) {
        this.store = appDependencies;
    }

    @Override
    public Object apply(Object first, Object second) {
        AppDependencies appDependencies = (AppDependencies) this.store;
        List secondItems = (List) second;
        List firstItems = (List) first;
        ArrayList movables = new ArrayList<>();
        ArrayList combined = new ArrayList();
        // Output order follows input order: all items from the first list, then all items from the
        // second.
        combined.addAll(firstItems);
        combined.addAll(secondItems);
        Iterator iterator = combined.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof Fine) {
                Fine fine = (Fine) item;
                String fallback = appDependencies.app.getString(2131952670);
                String description = fine.formatDescription(fallback);
                firstItems.size();
                // Fines get the FINE category and false as the last argument; orders get ORDER and
                // true.
                movables.add(new SourceHolder(new ItemInfo(fine.getOrdinanceNumber(), description, fine.getAmount(), ((PaymentData.PaymentCategory) null).FINE, false)));
            } else if (item instanceof Order) {
                Order order = (Order) item;
                Fine orderFine = order.getFine();
                String description;
                // An order without a fine, or whose fine gives a null description, falls back to a
                // second string resource.
                if (orderFine != null) {
                    String fallback = appDependencies.app.getString(2131952670);
                    description = orderFine.formatDescription(fallback);
                    if (description == null) {
                        description = appDependencies.app.getString(2131953048);
                    }
                } else {
                    description = appDependencies.app.getString(2131953048);
                }
                firstItems.size();
                movables.add(new SourceHolder(new ItemInfo(order.getNumber(), description, order.getAmount(), ((PaymentData.PaymentCategory) null).ORDER, true)));
            }
        }
        return movables;
    }

    public FineOrderMerger() {
        kn6 registry = new kn6();
        this.store = registry;
        // If b is already set, the constructor stops here. Otherwise it reports through zm8.a when
        // c shows an earlier entry, then calls a() and sets c.
        if (registry.b) {
            return;
        }
        if (registry.c) {
            zm8.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
        }
        registry.a();
        registry.c = true;
    }
}
