/*
 * Reacts to edits of the masked pay-amount field by rebuilding the full text from the parts around
 * the insertion. A non-blank value other than "." is parsed to kopecks and capped at the
 * presenter's total. Excess decimals are cut, and the remainder is shown. The remainder view is
 * always made visible and the field error cleared.
 */
package unnamed

import android.view.View
import android.widget.EditText
import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayPresenter

class PartialTaxPayAmountWatcher(val etPayAmount: PartialTaxPayAmountView) :
    EtMaskedAmountWatcher<EditText, String, String, String, String, Unit> {

    override fun onValidMaskedAmountChanged(
        editText: EditText,
        before: String,
        replaced: String,
        inserted: String,
        after: String
    ) {
        val maskedAmount = "$before$inserted$after"
        val presenter: PartialTaxPayPresenter = etPayAmount.presenter
        val context = presenter.app
        // A blank amount or a lone decimal separator leaves the amounts untouched
        if (!maskedAmount.isBlank() && maskedAmount != ".") {
            var payAmountKopecks = parseKopecks(maskedAmount)
            val totalAmountKopecks = presenter.amount
            if (payAmountKopecks > totalAmountKopecks) {
                presenter.viewState.setAmountText(
                    formatRubles(totalAmountKopecks, context.resources).trim(' ').replace(',', '.')
                )
                // Capping keeps the remainder at zero, since it is then total minus total.
                payAmountKopecks = totalAmountKopecks
            } else {
                // Any third or later decimal is cut. For example, "12.345" has its separator at
                // index 2 and three decimals, so the inclusive range 0..4 keeps "12.34".
                val indexOfSeparator = maskedAmount.indexOf('.')
                val amountWithAddedSymbol = if (indexOfSeparator == -1) null else {
                    val decimalsCount = maskedAmount.substring(indexOfSeparator + 1).length
                    if (decimalsCount > 2) {
                        maskedAmount.substring(0..indexOfSeparator + 2)
                    } else {
                        null
                    }
                }
                if (amountWithAddedSymbol != null) {
                    presenter.viewState.setAmountText(amountWithAddedSymbol)
                }
            }
            val remainderAmount = presenter.amount - payAmountKopecks
            presenter.viewState.showRemainderAmount(formatRubles(remainderAmount, context))
        }
        // This runs even for a blank or "." input, so the remainder line is still revealed.
        etPayAmount.tvRemainderAmount.visibility = View.VISIBLE
        etPayAmount.tilPayAmount.isErrorEnabled = false
    }
}
