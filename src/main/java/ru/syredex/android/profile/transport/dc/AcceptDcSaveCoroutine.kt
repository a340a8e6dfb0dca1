/*
 * Saves a new card for an account. It shows loading and sends the account id with the entered
 * number and issue date to saveDcUseCase. On success it stores the returned card as currentDc,
 * shows a message and leaves through router.exit(). On failure, ProfileDcPresenter.handleError
 * logs the error, hides loading and shows the error.
 */
package ru.syredex.android.profile.transport.dc

import unnamed.Result2
import unnamed.SaveDcUseCase

internal suspend fun AcceptDcSaveCoroutine(
    presenter: ProfileDcPresenter,
    accountId: Long,
    dcData: ProfileDcPresenter.DcData
) {
    with(presenter) {
        viewState.showLoading()
        when (
            val result = saveDcUseCase.execute(
                SaveDcUseCase.Params(
                    accountId = accountId,
                    number = dcData.number,
                    issueDate = dcData.issueDate
                )
            )
            ) {
            is Result2.Success -> {
                viewState.hideLoading()
                currentDc = result.data
                viewState.showMessage(2131953395)
                router.exit()
            }
            is Result2.Failure -> ProfileDcPresenter.handleError(this, (result.error as Exception))
        }
    }
}
