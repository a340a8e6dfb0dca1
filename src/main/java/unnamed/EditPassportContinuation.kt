/*
 * Submits passport params through the use case while loading shows. On success it hides loading,
 * reports success and goes back. A NetworkException hides loading and opens its url under the
 * dialog listener's key. Other errors are shown as a bundle.
 */
package unnamed

import ru.syredex.android.profile.passport.ProfilePassportPresenter

internal suspend fun ProfilePassportPresenter.editPassport(params: PassportUseCase.Params) {
    viewState.showLoading()
    
    when (val result = passportUseCase.execute(params)) {
        is UseCaseResult.Failure -> {
            val exception = result.error as Exception
            
            if (exception is NetworkException) {
                viewState.hideLoading()
                viewState.openUrl(UrlArgs(exception.url), dialogResultListener.key)
            } else {
                viewState.showError(RootHolder.errorToBundle(exception))
            }
        }
        is UseCaseResult.Success -> {
            viewState.hideLoading()
            viewState.showSuccess()
            router.back()

        }
    }
    
}
