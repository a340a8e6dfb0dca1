/*
 * Validates the entered snils and the presenter's name fields, shows any errors on the view and
 * stops there. When both pass, it builds check params from the cleaned snils, the name parts and
 * the check options, stores them on the presenter and starts AddSnilsCoroutine.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter

internal class SnilsAcceptCoroutine(
    private val presenter: AddSnilsV1Presenter,
    private val snils: String
) {
    suspend fun run(): Any? {
        presenter.errorReporter.showError(
            presenter.args().value,
            2131951950
        )
        presenter.viewState.hideKeyboard()
        // A non-null result is shown as the snils error; null lets the snils pass.
        val snilsError = presenter.resourceResolver.validate(
            R.string.exemption_error_snils,
            snils,
            presenter.args().value
        )
        val nameErrors =
            presenter.fullNameUseCase.execute(
                true
            )
        // Null means the name passed: a blank surname always fails, and a blank patronymic fails
        // only when the no-patronymic flow is off.
        var middleNameError: String? = null
        if (nameErrors.surname.isNullOrBlank()) {
            middleNameError =
                nameErrors.errorHint
                    ?: presenter.resources.getString(
                        R.string.exemption_error_name
                    )
        } else if (nameErrors.patronymic.isNullOrBlank() && !presenter.noPatronymicFlow.first()) {
            middleNameError =
                nameErrors.errorHint
                    ?: presenter.resources.getString(
                        R.string.exemption_error_name
                    )
        }
        if (snilsError != null || middleNameError != null) {
            if (snilsError != null) {
                presenter.viewState.showStep(snilsError)
            }
            if (middleNameError != null) {
                presenter.viewState.showMessage(middleNameError)
            }
            // Any error ends the run here, so params are built only from input that passed both
            // checks.
            return Unit
        }
        // replace drops each hyphen first, so 123-456-789 01 becomes 123456789 01 before
        // whitespace removal.
        val unformattedSnils =
            AppUtils.removeWhitespace(snils.replace("-", ""))
        val params =
            SnilsCheckRepository.Params(
                unformattedSnils,
                nameErrors.surname,
                nameErrors.name,
                nameErrors.patronymic,
                presenter.checkOptions
            )
        presenter.lastCheckParams = params
        // The check is launched, not awaited, so run returns at once while the check continues in
        // presenterScope.
        presenter.presenterScope.launch {
            AddSnilsCoroutine(
                presenter,
                params
            ).run()
        }
        return Unit
    }
}
