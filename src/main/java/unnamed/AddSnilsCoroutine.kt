/*
 * Sends a SNILS check request through the presenter's repository while a progress indicator is
 * shown. Progress is hidden on both outcomes. Success submits the form with the returned number.
 * Failure submits the form, opens verification or shows the error.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter
import unnamed.CallResult.Failure
import unnamed.CallResult.Success

internal class AddSnilsCoroutine(
    private val presenter: AddSnilsV1Presenter,
    private val request: SnilsCheckRepository.Params,
) {
    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        val result = presenter.snilsCheckRepository.sendCheckRequest(request)
        when (result) {
            is Success -> {
                val snils: Snils = result.value
                
                // Progress is hidden before submitForm, so the indicator is already gone when
                // submission starts.
                presenter.viewState.hideProgress()
                presenter.submitForm(snils.number)
                
            }
            is Failure -> {
                val error = result.exception
                presenter.viewState.hideProgress()
                // Every failure is tracked before branching, including the one case that still
                // submits the form.
                EventTracker.trackEventById(presenter.tracker, R.string.an_requestSnils_error)
                when {
                    // For an ApiException with status code 3652 the form is still submitted, using
                    // the number from the request because no Snils value came back.
                    error is ApiException && error.status.code == 3652 -> {
                        presenter.submitForm(request.snils)
                    }
                    // A VerificationResult failure carries a URL that is passed to the
                    // verification screen, together with the presenter's verification source.
                    error is VerificationResult -> {
                        presenter.viewState.showVerification(UrlArgs(error.url), presenter.verificationArgs.source)
                    }
                    else -> presenter.viewState.showError(errorToBundle(error))
                }
            }
        }
    }
}
