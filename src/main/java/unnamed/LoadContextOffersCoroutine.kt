/*
 * Stores context offers for the fines or taxes list screen under that screen's preference key and
 * publishes them to the matching live value. The fines branch also clears the manager's
 * initialized flag, and any other screen throws IllegalStateException.
 */
package unnamed

import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.common.managers.OffersManager

class LoadContextOffersCoroutine(
    private val screen: ListKind,
    private val contextOffersManager: OffersManager,
    private val offers: List<ContextOffer>,
) {
    operator fun invoke() {
        when {
            screen == ListKind.FINE_LIST -> {
                contextOffersManager.saveOffers(offers, "pref_fines_context_offers")
                contextOffersManager.initialized = false
                contextOffersManager.fineOffers.value = offers
            }
            screen === ListKind.TAX_LIST -> {
                contextOffersManager.saveOffers(offers, "pref_taxes_context_offers")
                contextOffersManager.taxOffers.value = offers
            }
            else -> error("screen $screen not supported for loadContextOffers")
        }
    }
}
