/*
 * Runs the pay click for the prepay presenter. It checks the amounts error, then the name fields,
 * then the selected payment method, and stops at the first check that fails after reporting or
 * showing it. Only when all of them pass does it build PaymentParams from the name fields and
 * launch pay in presenterScope, so invoke returns without waiting for the payment.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter

internal class PayClickCoroutine(private val presenter: PrepayRevolutionPresenter) {
    suspend operator fun invoke() {
        val fullNameForPaymentPresenter = presenter.errorReporter
        val paymentMethodsPresenter = presenter.payMethodsController
        // The button goes to (false, true) at once. The amounts-error exit and the step after name
        // validation both set it back to (true, false).
        presenter.viewState.showPayButtonState(false, true)
        val amountsError = presenter.errorAmountsInfoFlow.first()
        if (amountsError != null) {
            fullNameForPaymentPresenter.reportError(amountsError, true)
            presenter.viewState.showError(getErrorIconAndMessage(presenter, amountsError).second)
            presenter.viewState.showPayButtonState(true, false)
            return
        }

        val nameValidationInfo = presenter.getNameValidationInfo()
        val errorHint = nameValidationInfo.errorHint
        val name = nameValidationInfo.name
        val surname = nameValidationInfo.surname
        // Loading is switched on only when both name and surname are non-blank, which is the only
        // case that can go on to pay.
        paymentMethodsPresenter.setLoading(!surname.isNullOrBlank() && !name.isNullOrBlank())
        presenter.viewState.showPayButtonState(true, false)

        if (surname.isNullOrBlank() || name.isNullOrBlank()) {
            nameValidationInfo.serverError?.let {
                fullNameForPaymentPresenter.reportError(it, true)
                presenter.viewState.showError(getErrorIconAndMessage(presenter, it).second)
                return
            }

            if (errorHint != null) {
                paymentMethodsPresenter.setTitle(errorHint)
            }

            presenter.showHintInputError(nameValidationInfo)
            presenter.presenterScope.launch {
                presenter.scrollToNameInput()
            }
            return
        }

        // A hint error that is not on screen yet has to be shown before paying
        if (!errorHint.isNullOrBlank() && !presenter.inputHintErrorIsShown(nameValidationInfo)) {
            paymentMethodsPresenter.setTitle(errorHint)
            presenter.showHintInputError(nameValidationInfo)
            presenter.presenterScope.launch {
                presenter.scrollToNameInput()
            }
            return
        }

        presenter.showHintInputError(null)
        presenter.viewState.clearInputFocus()

        // When no method is selected, the click ends without any message.
        val paymentMethod = presenter.selectedMethodStateFlow.first().paymentMethod ?: return
        val selectedMethodType = paymentMethod.paymentMethod

        if (presenter.isOnlySbpAvailable && selectedMethodType != PaymentMethodType.SBP) {
            presenter.viewState.showOnlySbpAvailableMessage()
            return
        }

        val paymentParams = PaymentParams(
            lastName = nameValidationInfo.surname.orEmpty(),
            firstName = nameValidationInfo.name.orEmpty(),
            patronymic = nameValidationInfo.patronymic.orEmpty()
        )
        presenter.presenterScope.launch {
            presenter.pay(paymentParams, true)
        }
    }
}
