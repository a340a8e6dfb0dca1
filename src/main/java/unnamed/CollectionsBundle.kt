package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.syredex.android.common.entities.ContextOffer

/**
 * The fines and orders of a fines tab with the list's context offer. catalog, offerSource and
 * context are always required.
 */
class CollectionsBundle(
    val catalog: CollectionsLoader,
    val offerSource: ContextOffersRepository,
    val context: DispatcherProvider
) {

    /**
     * Emits again on every change of the stored fines, orders or offers. A car or licence tab reads
     * only its document's fines; the other tabs read all of them.
     */
    fun observeState(filter: FinesFilter): Flow<Result> {
        val fineDao = catalog.database.getFineDao()
        val fines = when (filter.type) {
            FinesFilter.Type.CAR -> fineDao.observeFinesByStsId(filter.documentId)
            FinesFilter.Type.DL -> fineDao.observeFinesByLicenseId(filter.documentId)
            else -> fineDao.observeAllFines()
        }
        return combine(
            fines.map { list -> list.map { it.toFine() } },
            catalog.database.getPassportDao().observeAll().map { list -> list.map { it.toOrder() } },
            offerSource.fineOffers
        ) { fineList, orders, offers ->
            Result(catalog.loadCollections(fineList, orders), true, offers.firstOrNull())
        }.flowOn(context.io())
    }

    data class Result(
        val itemsCollections: FineOrderLists,
        val isLoaded: Boolean,
        val contextOffer: ContextOffer?
    )
}
