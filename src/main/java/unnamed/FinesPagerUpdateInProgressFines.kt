/*
 * Runs the in-progress fines update on the background dispatcher and reloads tabs when its sync
 * state requires it.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.fines.pager.FinesPagerPresenter

suspend fun FinesPagerPresenter.updateInProgressFines() {
    val state = withContext(settings.dispatchers.background()) {
        UpdateInProgressFinesCoroutine(settings)(this)
    }

    if (state is DatabaseSyncer.SyncState.ReloadRequired) {
        loadTabList()
    }
}
