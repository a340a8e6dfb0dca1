/*
 * Builds PassportData from validated name fields and the current series and number, stores it as
 * the presenter's result and finishes the screen in a new presenter coroutine. When isValid is
 * false it returns before reading anything.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter
import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter

internal class SubmitPassportCoroutine(
    private val isValid: Boolean,
    private val presenter: AddPassportV1Presenter,
    private val nameInfo: FullNameForPaymentPresenter.NameValidationInfo,
) {
    suspend operator fun invoke() {
        if (!isValid) {
            return
        }

        val surname = nameInfo.surname
        // A missing name or patronymic becomes an empty string. A null surname throws at the
        // non-null assertion below, so callers must pass info that has a surname.
        val name = nameInfo.name ?: ""
        val patronymic = nameInfo.patronymic ?: ""
        // first() suspends until each flow emits, then takes only that single value.
        val series = presenter.seriesFlow.first()
        val number = presenter.numberFlow.first()
        val data = PassportData(
            surname = surname!!,
            name = name,
            patronymic = patronymic,
            series = series,
            number = number,
            pendingText = presenter.pendingText,
        )

        presenter.resultCallback = data
        // Finishing is launched in presenterScope, so this call returns without waiting for finish
        // to complete.
        presenter.presenterScope.launch {
            presenter.finish(presenter.coordinator, data)
        }
    }
}
