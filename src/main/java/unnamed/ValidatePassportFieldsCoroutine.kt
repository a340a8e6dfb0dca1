/*
 * Checks the name fields supplied by the scope launcher and shows an error message when they fail.
 * It then passes the outcome to the profile repository's validate call along with the field error
 * messages, whether or not the check passed.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.R
import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter

internal class ValidatePassportFieldsCoroutine(
    private val presenter: AddPassportV1Presenter,
    private val errorMessages: Map<Int, String>,
) {
    suspend operator fun invoke() {
        val info = presenter.scopeLauncher.getNameValidationInfo(true)
        var isValid = true
        // A blank surname is invalid; without a patronymic the flow decides
        if (info.surname.isNullOrBlank()) {
            isValid = false
        } else if (info.patronymic.isNullOrBlank()) {
            // With a surname but a blank patronymic, validity is the first value of loadingFlow. A
            // filled patronymic keeps it true.
            isValid = presenter.loadingFlow.first()
        }
        if (!isValid) {
            // The hint from the validation info is preferred, and the generic form error string is
            // the fallback.
            presenter.viewState.showMessage(info.errorHint ?: presenter.resources.getString(R.string.errorForm))
        }
        // Validation runs even when isValid is false. The callback receives the flag and the info.
        presenter.profileRepository.validate(
            errorMessages,
            R.string.msg_dont_have_passport,
            Request(presenter),
            ValidationResultCallback(presenter, isValid, info),
            presenter.state.taggedObjects,
        )
    }
}
