/*
 * Prompts for an app rating on the fines list, sending rate and dismiss to the presenter.
 */
package unnamed

import ru.syredex.android.fines.list.FinesListPresenter

private suspend fun FinesListPresenter.appRateEntered(count: Int) {
    val onRate = ::gotoRating
    val onDismiss = ::dismissRating
    AppRateUtils.askRating(count, AppRateUtils.RatingAction.FINES_LIST, onRate, onDismiss)
}
