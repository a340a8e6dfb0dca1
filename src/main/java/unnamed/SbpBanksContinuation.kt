/*
 * Fetches SBP banks for the given items on the default dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun GetAllSbpBanksUseCase.loadBanks(items: List<SbpBanksViewItem>) =
    withContext(dispatcher.default) {
        sbpInteractor.getBanks(items)
    }
