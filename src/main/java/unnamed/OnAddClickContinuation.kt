/*
 * Adds a driver licence from the presenter's number and name while a loader is shown, then reports
 * the outcome on the view and closes it only on success.
 */
package unnamed

import ru.syredex.android.main.popup.v2.view.content.fullscreen.dl.FullscreenAddDlPopupPresenter

suspend fun FullscreenAddDlPopupPresenter.onAddClickContinuation() {
    viewState.showLoading()

    val requestResult = addDriverLicenseUseCase.execute(
        AddDriverLicenseUseCase.Params(number, name)
    )

    when (requestResult) {
        is Result2.Success -> {
            // Each branch hides the loader first, so no outcome leaves it spinning.
            viewState.hideLoading()
            // The added flag and both refresh flags are set before the popup closes.
            popupState.isDocumentAdded = true
            dataSource.setNeedsRefresh(true)
            actualStore.setNeedsUpdate(true)
            viewState.showSuccess()
            viewState.close()
        }

        is Result2.Failure -> when (val error = requestResult.error) {
            is CaptchaException -> {
                viewState.hideLoading()
                viewState.showMessage(UrlArgs(error.url), popup.id)
            }

            else -> {
                viewState.hideLoading()
                // Any other failure is converted to a bundle for the error view.
                viewState.showError(AppUtils.errorToBundle(error))
            }
        }
    }
}
