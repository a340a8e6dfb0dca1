/*
 * Produces a list of (key, type) pairs, one for each provider in ServiceCatalog.providers. The
 * providers are sorted with a DescendingIntComparator first, so the pairs come out in that
 * comparator's order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SortedPairsProvider implements Function0 {
    @Override
    public final Object invoke() {
        Iterable sortedServices = CollectionsKt.sortedWith((List) ServiceCatalog.providers.getValue(), new DescendingIntComparator<Object>());

        ArrayList pairs = new ArrayList();
        // Kotlin's sortedWith returns a List, which is why the casts to List hold.
        int size = ((List)sortedServices).size();
        for (int i = 0; i < size; i++) {
            ServiceProvider mappedValue = (ServiceProvider) ((List) sortedServices).get(i);
            ServiceKeys.Key mappedKey = mappedValue.key();

            DataSource3 mappedType = mappedValue.type();
            pairs.add(new Pair(mappedKey, mappedType));
        }
        return pairs;
    }
}
