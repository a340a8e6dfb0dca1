package ru.syredex.android.common.managers

import kotlinx.coroutines.launch
import ru.syredex.android.common.entities.Offer
import unnamed.BackendApi
import unnamed.CoroutineScopeProvider
import unnamed.Result

/**
 * The offers the backend has for the user ("offers"), by the type their id names. Registration
 * loads them and, once done, shows the after-registration one if there is one.
 */
class OffersManager(
    private val api: BackendApi,
    private val scopeProvider: CoroutineScopeProvider,
) {

    enum class OfferType(val id: Int) {
        AFTER_REG(1)
    }

    @Volatile
    private var loaded: Map<OfferType, Offer> = emptyMap()

    /** Loads the offers in the app scope; a failed request keeps the ones there are. */
    fun load() {
        scopeProvider.scope.launch { loadFromNetwork() }
    }

    private suspend fun loadFromNetwork() {
        val result = api.getOffers()
        if (result is Result.Success) {
            loaded = result.value.offers.mapNotNull { offer ->
                OfferType.entries.find { it.id == offer.id }?.let { it to offer }
            }.toMap()
        }
    }

    fun offers(): Map<OfferType, Offer> = loaded

    fun hasOffer(type: OfferType): Boolean = loaded.containsKey(type)
}
