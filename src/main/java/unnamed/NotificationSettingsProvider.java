/*
 * Builds the list of action factories. It passes the providers and a ConstantComparator to
 * CollectionsKt.W, then asks each entry of the returned list for a factory, keeping order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import android.view.ActionProvider;

public final class NotificationSettingsProvider implements Function0 {
    @Override
    public final Object invoke() {
        List sorted = CollectionsKt.W((List) NotificationActions.providers.getValue(), new ConstantComparator<>());
        ArrayList factories = new ArrayList<>();
        int size = sorted.size();
        for (int i = 0; i < size; i++) {
            SuspendAction.Factory factory = ((ActionProvider) sorted.get(i)).createFactory();
            // Providers that return null add nothing, so the result can be shorter than the
            // provider list.
            if (factory != null) {
                factories.add(factory);
            }
        }
        return factories;
    }
}
