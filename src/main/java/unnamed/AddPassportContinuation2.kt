/*
 * Runs a passport search and routes the outcome, hiding loading on every branch first. Success,
 * and an API fault with code 3653, both go on to submitPassport; a VerificationResult shows a
 * result error; any other failure shows an error bundle and tracks two analytics events.
 */
package unnamed

import ru.syredex.android.taxes.add.passport.AddPassportPresenter

internal suspend fun AddPassportPresenter.addPassport(
  params: AddPassportUseCase.FineSearchParams
) {
  viewState.showLoading()
  when (val result = flow.submitSearch(params)) {
    is Result.Failure -> {
      val exception = result.exception
      viewState.hideLoading()
      when {
        exception is ApiException && exception.fault.code == 3653 -> {
          // On failure there is no result value, so the number comes from the request params with
          // its whitespace removed.
          submitPassport(AppUtils.removeWhitespace(params.number))
        }
        exception is VerificationResult -> {
          viewState.showResultError(ResultUrl(exception.url), resultHandle.curState)
        }
        else -> {
          viewState.showErrorBundle(AppUtils.errorToBundle(exception))
          val action = (exception as? ApiException)?.fault?.message
          val response = mutableMapOf<String, String>()
          // The error field is sent only for an ApiException whose fault has a message; otherwise
          // the event goes out with an empty map.
          if (action != null) {
            response[app.getString(R.string.google_analytics_field_error)] = action
          }
          messages.trackTaxesEvent(
            eventId = R.string.google_analytics_category_taxes_add_passport_error_submit,
            response = response
          )
          messages.trackEventById(R.string.google_analytics_category_taxes_action_error)
        }
      }
    }
    is Result.Success -> {
      viewState.hideLoading()
      val passport = result.value
      submitPassport(passport.number)
    }
  }
}
