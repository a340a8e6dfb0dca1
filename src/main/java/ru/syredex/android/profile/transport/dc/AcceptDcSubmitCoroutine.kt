/*
 * Submits edits to a card that is already loaded, sending its id with the entered number and issue
 * date to acceptDcUseCase. On success it stores the returned card as currentDc, shows a message
 * and leaves through router.exit(). Failures go to ProfileDcPresenter.handleError, which logs the
 * error, hides loading and shows the error.
 */
package ru.syredex.android.profile.transport.dc

import ru.syredex.android.profile.entities.Dc
import unnamed.AcceptDcUseCase
import unnamed.Result2

internal suspend fun AcceptDcSubmitCoroutine(
    presenter: ProfileDcPresenter,
    arguments: Dc,
    dcData: ProfileDcPresenter.DcData
) {
    with(presenter) {
        viewState.showLoading()
        when (
            val result = acceptDcUseCase.execute(
                AcceptDcUseCase.Params(
                    dcId = arguments.id,
                    number = dcData.number,
                    issueDate = dcData.issueDate
                )
            )
            ) {
            is Result2.Success -> {
                viewState.hideLoading()
                currentDc = result.data
                viewState.showMessage(2131953400)
                router.exit()
            }
            is Result2.Failure -> ProfileDcPresenter.handleError(this, (result.error as Exception))
        }
    }
}
