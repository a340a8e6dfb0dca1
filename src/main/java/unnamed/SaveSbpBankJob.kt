/*
 * Sends the selected SBP bank app's scheme, together with the payment id and the selection type
 * value, to the save-bank API.
 */
package unnamed

import ru.syredex.android.payment.PaymentPresenter
import ru.syredex.android.payment.usecase.SaveBankBody

internal class SaveSbpBankJob(private val presenter: PaymentPresenter<SheetView>) {

    suspend fun run() {
        // With no selected app the job returns before any API call.
        val bank = presenter.getState().selectedApp ?: return
        val paymentId = presenter.getState().paymentId
        val type = presenter.getState().selection.type

        // The result is not reported anywhere, failures are ignored.
        when (val result = presenter.preferences.api.saveSbpBank(SaveBankBody(paymentId, type.value, bank.scheme))) {
            is CallResult.Failure -> {
                val error: Exception = result.error
                val format = defaultNumberFormat
            }
            is CallResult.Success -> {
                val value: Unit = result.value
            }
        }
    }
}
