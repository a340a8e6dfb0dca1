/*
 * Passes the DAO's shared flow and the sp_key_app_is_rated key to PreferenceKeysFlow, sending each
 * emission to AppRateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import ru.syredex.android.fines.list.FinesListPresenter

class AppRateSubscription(
    private val presenter: FinesListPresenter
) {
    suspend operator fun invoke() {
        // Upstream errors are stored in a throwaway handler instead of being rethrown, and flowOn
        // moves only the upstream onto the collect dispatcher.
        PreferenceKeysFlow(presenter.namesLoader.bankDao.asSharedFlow(), arrayOf("sp_key_app_is_rated"))
            .catch { e ->
                with(AppRateErrorHandler()) { onAppRateError(e) }
            }.flowOn(presenter.dispatchers.collectDispatcher())
            .collect(AppRateCollector<String>(presenter))
    }
}
