/*
 * Deletes the entry whose id is in the presenter's arguments, showing loading first. On success it
 * reports the unchecked number to analytics, hides loading, tracks an event and finishes; on
 * failure the error goes to handleError.
 */
package unnamed

import ru.syredex.android.profile.inn.ProfileInnPresenter

suspend fun ProfileInnPresenter.runDeleteInn() {
    val id = arguments.getLong("argument_id")
    viewState.showLoading()

    when (val result = repository.deleteInn(id)) {
        is Result2.Failure -> {
            handleError(result.error)
        }
        is Result2.Success -> {
            analytics.onInnChanged(inn.number, isChecked = false)

            viewState.hideLoading()
            EventTracker.trackEventById(dataProvider, 2131952337)
            finish()
        }
    }
}
