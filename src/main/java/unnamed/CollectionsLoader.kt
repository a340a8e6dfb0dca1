/*
 * Returns the given fines and orders as FineOrderLists. They are unchanged when feature toggle 319
 * is on; otherwise only entries whose innId is null are kept. Result pairs such lists with a
 * loaded flag.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order

class CollectionsLoader(
    val database: Database,
    val featureChecker: FeatureToggles,
    val contextProvider: DispatcherProvider,
) {
    suspend fun loadCollections(fines: List<Fine>, orders: List<Order>): FineOrderLists {
        return if (featureChecker.isEnabled(319)) {
            FineOrderLists(fines, orders)
        } else {
            FineOrderLists(fines.filter { it.innId == null }, orders.filter { it.innId == null })
        }
    }

    data class Result(
        val itemsCollections: FineOrderLists,
        val isLoaded: Boolean
    )
}
