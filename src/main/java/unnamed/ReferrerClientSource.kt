package unnamed

import android.content.Context

/**
 * Keeps the fetched install referrer (ContextProvider2 builds it for ReferrerFetcher): the
 * "installReferrer" entry of the "exp_settings" preferences, the store ExpSettingsStore reads it
 * from (its token).
 */
class ReferrerClientSource(context: Context) {

    private val preferences = context.getSharedPreferences("exp_settings", Context.MODE_PRIVATE)

    fun saveReferrer(referrer: String?) {
        preferences.edit().putString("installReferrer", referrer).apply()
    }
}
