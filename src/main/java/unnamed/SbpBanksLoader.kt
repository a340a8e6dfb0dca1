package unnamed

import kotlinx.coroutines.withContext

class SbpBanksLoader(
    private val repository: BackendApi,
    private val dispatcher: DispatcherProvider,
    private val scheduler: SchedulerProvider,
    private val bankMapper: PreferenceStore2,
) {

    suspend fun loadBanks(cached: List<BankInfo>): Result2<List<BankInfo>> {
        return when {
            // A non-empty list passed in wins; an empty list falls back to the stored copy, then
            // the backend.
            cached.isNotEmpty() -> Result2.Success(cached)
            else -> {
                val banks = withContext(dispatcher.io()) { getBanksFromCache() }
                if (banks != null) {
                    Result2.Success(banks)
                } else {
                    // Reached only when the stored copy is null; fetched banks go through
                    // saveBanksToCache.
                    repository.sbpBanks()
                            .map { it.banks }
                            .flatMapSuspend { saveBanksToCache(it) }
                }
            }
        }
    }
}
