package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.withContext
import ru.syredex.android.common.network.response.Bank
import java.util.concurrent.TimeUnit

class SbpBanksLoader(
    private val repository: BackendApi,
    private val dispatcher: DispatcherProvider,
    private val scheduler: Moshi,
    private val bankMapper: Preferences,
) {

    suspend fun loadBanks(cached: List<Bank>): Result<Exception, List<Bank>> {
        return when {
            // A non-empty list passed in wins; an empty list falls back to the stored copy, then
            // the backend.
            cached.isNotEmpty() -> Result.Success(cached)
            else -> {
                val banks = withContext(dispatcher.io()) { getBanksFromCache() }
                if (banks != null) {
                    Result.Success(banks)
                } else {
                    // Reached only when the stored copy is null; fetched banks go through
                    // saveBanksToCache.
                    repository.getSbpBanks()
                            .mapRight { it.banks }
                            .flatMapSuspend { saveBanksToCache(it) }
                }
            }
        }
    }

    private fun banksAdapter(): JsonAdapter<List<Bank>> =
        scheduler.adapter(Types.newParameterizedType(List::class.java, Bank::class.java))

    /**
     * The stored list while it has not expired (now strictly before the expiry); null when it is
     * missing, empty or expired. A stored list that parses to null reads as empty.
     */
    private fun getBanksFromCache(): List<Bank>? {
        val now = System.currentTimeMillis()
        val data = bankMapper.getString(KEY_BANKS, "")?.takeIf { it.isNotEmpty() }
        val expiredDate = bankMapper.getLong(KEY_EXPIRED_DATE)
        if (data == null || now >= expiredDate) return null
        return banksAdapter().fromJson(data) ?: emptyList()
    }

    /** Stores the fetched list with its expiry and passes it on. */
    private suspend fun saveBanksToCache(banks: List<Bank>): Result<Exception, List<Bank>> {
        withContext(dispatcher.io()) {
            bankMapper.putString(KEY_BANKS, banksAdapter().toJson(banks))
            bankMapper.putLong(KEY_EXPIRED_DATE, System.currentTimeMillis() + CACHE_LIFETIME_MS)
        }
        return Result.Success(banks)
    }

    private companion object {
        const val KEY_BANKS = "pref_banks_key"
        const val KEY_EXPIRED_DATE = "pref_banks_expired_date_key"

        // How long a fetched list is kept (no value is given anywhere; the bank list changes rarely).
        val CACHE_LIFETIME_MS = TimeUnit.DAYS.toMillis(1)
    }
}
