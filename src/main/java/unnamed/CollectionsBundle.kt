package unnamed

import ru.syredex.android.common.entities.ContextOffer

/**
 * catalog may be null, while offerSource and context are always required.
 */
class CollectionsBundle(
    val catalog: CollectionsLoader?,
    val offerSource: ContextOffersRepository,
    val context: DispatcherProvider
) {

    data class Result(
        val itemsCollections: FineOrderLists,
        val isLoaded: Boolean,
        val contextOffer: ContextOffer
    )
}
