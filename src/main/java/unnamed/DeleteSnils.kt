/*
 * Shows a loader and calls navigator.loadSnils with the SNILS id. On success it tracks an
 * analytics event, deletes the number through errorSink and clears state. On failure it shows the
 * error.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.profile.snils.ProfileSnilsPresenter

private suspend fun ProfileSnilsPresenter.deleteSnils() {
    viewState.showLoading()

    when (val result = navigator.loadSnils(snils.id)) {
        is Result.Success -> {
            AnalyticsManager.trackEventById(sessionStore, R.string.an_deleting_snils)
            errorSink.delete(snils.number, false)
            clearState()
        }
        is Result.Failure -> viewState.showError(ViewUtils.errorToBundle(result.value))
    }
    // This runs after both branches, so the loader is hidden whichever result came back.
    viewState.hideLoading()
}
