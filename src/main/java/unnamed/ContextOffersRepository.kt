package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow
import ru.syredex.android.common.entities.ContextOffer

/**
 * The context offers of the fines and taxes lists: published as state flows and kept, as JSON, in
 * the preferences under the screen's key (pref_fines_context_offers / pref_taxes_context_offers).
 */
class ContextOffersRepository(
    private val preferences: Preferences,
    moshi: Moshi,
) {
    val fineOffers = MutableStateFlow<List<ContextOffer>>(emptyList())
    val taxOffers = MutableStateFlow<List<ContextOffer>>(emptyList())

    /** False until the fine offers were loaded once. */
    var initialized = false

    private val adapter = moshi.adapter<List<ContextOffer>>(Types.newParameterizedType(List::class.java, ContextOffer::class.java))

    /** The offers stored under key; none when nothing (readable) is stored. */
    fun readOffers(key: String): List<ContextOffer> =
        preferences.getString(key)?.let { json -> runCatching { adapter.fromJson(json) }.getOrNull() }.orEmpty()

    fun saveOffers(offers: List<ContextOffer>, key: String) {
        preferences.putString(key, adapter.toJson(offers))
    }
}
