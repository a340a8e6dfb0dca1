/*
 * Suspend entry point that forwards the request key to the presenter's addCardItem.
 */
package unnamed

import ru.syredex.android.profile.top.ProfilePresenter

suspend fun bankCardsUpdate(presenter: ProfilePresenter, bankCardsRequestKey: String) {
    presenter.addCardItem(bankCardsRequestKey)
}
