/*
 * Fetches the SBP bank list and returns it typed as Any?.
 */
package unnamed

class SuspendingLoader(
    private val repository: BackendApi,
) {
    suspend fun loadData(): Any? = repository.getSbpBanks().map { it }
}
