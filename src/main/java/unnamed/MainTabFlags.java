/*
 * Screen property set for the main tab: the unpaid item count and the main-tab flag, in that
 * order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainTabFlags extends ScreenPropertiesFlow {
    /**
     * Built once per instance, so each getProperties call returns the same list.
     */
    public final List<ScreenPropertiesFlow.ScreenProperty> items =
            CollectionsKt.listOf(new ScreenPropertiesFlow.ScreenProperty[]{
                    ScreenPropertiesFlow.ScreenProperty.UNPAID_ITEMS_COUNT,
                    ScreenPropertiesFlow.ScreenProperty.IS_MAIN_TAB});

    @Override
    public final List<ScreenPropertiesFlow.ScreenProperty> getProperties() {
        return items;
    }
}
