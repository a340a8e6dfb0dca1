/*
 * Saves the email through the repository while the view shows loading. Loading is hidden on either
 * outcome, followed by the saved email or the error.
 */
package unnamed

import ru.syredex.android.settings.notification.SettingsNotificationPresenter

suspend fun saveEmail(presenter: SettingsNotificationPresenter, email: String) {
  presenter.viewState.showLoading()
  // Leading and trailing whitespace is removed before the email is sent.
  when (val result = presenter.repository.mapResult(email.trim())) {
    is Result.Success -> {
      val resultEmail = result.value
      presenter.viewState.hideLoading()
      presenter.viewState.showSavedEmail(resultEmail)
    }
    is Result.Failure -> {
      val resultError = result.error
      presenter.viewState.hideLoading()
      presenter.viewState.showError(errorToBundle(resultError))
      // The view gets the error as a bundle first, then the handler receives it with true.
      presenter.errorHandler.handleError(resultError, true)
    }
  }
}
