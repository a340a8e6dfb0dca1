/*
 * Watches the widget sync state through the profile presenter's resource manager and refreshes the
 * widgets each time a sync is reported as skipped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.profile.top.ProfilePresenter

class WidgetsSyncCoroutine(
    private val presenter: ProfilePresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends the caller for as long as the flow keeps emitting.
        presenter.resourceManager.observeSyncState().collect {
            if (it is WidgetSyncModel.SyncState.Skipped) {
                // The refresh is launched separately, so the collector can take the next state
                // without waiting for it to finish.
                presenter.presenterScope.launch {
                    presenter.refreshWidgets()
                }
            }
        }
    }
}
