/*
 * Picks the ContextOffer that matches a fine tab's document. It returns that offer in a use-case
 * Result together with the catalog state's item collections and loaded flag.
 */
package unnamed

import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.common.entities.Document

class OffersInvokeSuspend(
    private val useCase: SubscribeFinesOrdersOffersUseCase,
    private val params: FineTabItem
) {

    operator fun invoke(state: ItemCatalog.State, offers: List<ContextOffer>): SubscribeFinesOrdersOffersUseCase.Result {
        val items = state.itemsCollections
        val isOffersVisited = state.isLoaded
        // CAR and DL need a document of that type whose number equals documentNumber. Other types,
        // or no match, fall back to any offer with an ANY document. Failing that, a placeholder
        // with id -1 and no documents is used, so offer is never null.
        val offer = when (params.type) {
            FineTabItem.ItemType.CAR -> offers.find { offer ->
                offer.documents.any { it.type == Document.Type.CAR && it.number == params.documentNumber }
            }

            FineTabItem.ItemType.DL -> offers.find { offer ->
                offer.documents.any { it.type == Document.Type.DL && it.number == params.documentNumber }
            }

            else -> null
        } ?: offers.find { offer -> offer.documents.any { it.type == Document.Type.ANY } }
        ?: ContextOffer(-1L, documents = emptyList())
        return SubscribeFinesOrdersOffersUseCase.Result(
            itemsCollections = items,
            isLoaded = isOffersVisited,
            offer = offer
        )
    }
}
