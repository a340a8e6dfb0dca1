package unnamed

import kotlinx.coroutines.launch

/**
 * Reloads the context offers of the fines list from the backend (appScreen "finelist") after a fine
 * sync and hands them to the offers repository the way LoadContextOffersCoroutine does: stored under
 * the list's key, then published. A failed request keeps the offers there are.
 */
class ContextOffersLoader(
    private val api: BackendApi,
    private val repository: ContextOffersRepository,
    private val scopeProvider: CoroutineScopeProvider,
) : OfferSource {

    override fun loadOffers() {
        scopeProvider.scope.launch {
            val result = api.getContextOffers(ListKind.FINE_LIST.value)
            if (result is Result.Success) {
                val offers = result.value.contextOffers
                repository.saveOffers(offers, "pref_fines_context_offers")
                repository.initialized = true
                repository.fineOffers.value = offers
            }
        }
    }
}
