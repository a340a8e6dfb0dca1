package ru.syredex.android.taxes.details.partialtaxpay

import androidx.annotation.StringRes
import java.math.RoundingMode
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PartialTaxPayView
import unnamed.formatRubles

class PartialTaxPayPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val messenger: EventTracker
) : BaseCoroutinePresenter<PartialTaxPayView>(dispatcherProvider) {

    /**
     * Both must be set before the view first attaches. onFirstViewAttach reads them once and
     * nothing recomputes the suggestions later.
     */
    var amount: Long = 0L
    var minPayment: Long = 0L

    private var amountLabels: Map<String, String> = emptyMap()

    override fun onFirstViewAttach() {
        viewState.setRemainderAmount(formatRubles(amount, app))

        // a tenth of the amount, rounded up to a multiple of 50 000 and not below the minimal payment;
        // suggested only if the rest is not below the minimal payment
        val halfYearSum: Long? = roundDownToStep(amount, 10L)
            .let { if (it < minPayment) minPayment else it }
            .takeIf { amount.minus(it) >= minPayment }

        val halfYearFormatted = halfYearSum?.let { formatRubles(it, app) }

        // a quarter of the amount, rounded up to a multiple of 50 000
        val twoParts = roundDownToStep(amount, 4L)
            .takeIf {
                if (halfYearSum != null && it == halfYearSum) {
                    // the same value is already suggested
                    return@takeIf false
                }
                true
            }?.let {
                // Unlike halfYearSum, this part is not raised to minPayment. Rounding up can push
                // it above amount, and the negative rest then fails this check unless minPayment
                // is negative.
                return@let if (amount.minus(it) < minPayment) {
                    null
                } else {
                    it
                }
            }
        val twoPartsFormatted = twoParts?.let { formatRubles(it, app) }

        val fullAmountFormatted = formatRubles(amount, app)
        viewState.showSuggestedParts(
            halfYearFormatted,
            twoPartsFormatted,
            fullAmountFormatted
        )

        // filter out nulls from amountLabels
        amountLabels = buildMap {
            // Keys are formatted text, so equal texts collapse. The whole-amount label is put last
            // and wins, e.g. with amount 0 and minPayment 0.
            if (halfYearFormatted != null) {
                put(halfYearFormatted, app.getString(R.string.pay_just_half_year))
            }
            if (twoPartsFormatted != null) {
                put(twoPartsFormatted, app.getString(R.string.pay_in_parts))
            }
            put(fullAmountFormatted, app.getString(R.string.pay_whole_amount))
        }

        val formattedMinPayment = formatRubles(minPayment, app)
        viewState.setAmountHint(app.getString(R.string.minimal_payment, formattedMinPayment))

        messenger.sendEvent(
            mapOf(app.getString(R.string.partial_pay_page) to amount),
            R.string.open_page_partial_payment_event
        )
    }

    /**
     * With a null formatArg the plain string is used, and the shown error text is also sent as the
     * error event.
     */
    fun showMessage(@StringRes textId: Int, formatArg : String?) {
        val message = if (formatArg == null) {
            app.getString(textId)
        } else {
            app.getString(textId, formatArg)
        }
        viewState.showInputAmountError(message)
        messenger.sendEvent(
            mapOf(app.getString(R.string.error_message) to message),
            R.string.exclamation
        )
    }

    /**
     * A preset button was tapped; its label is the formatted sum, which goes into the amount field
     * as a plain amount (digits and a dot).
     */
    fun onPresetSelected(label: String) {
        viewState.setAmount(label.filter { it.isDigit() || it == ',' || it == '.' }.replace(',', '.'))
    }

    /**
     * The amount field changed: more than the debt is cut back to the whole debt, more than two
     * decimals are cut to two, and the rest left to pay is shown.
     */
    fun onAmountChanged(maskedAmount: String) {
        // A blank amount or a lone decimal separator leaves the amounts untouched
        if (maskedAmount.isBlank() || maskedAmount == ".") return
        var payAmountKopecks = parseKopecks(maskedAmount)
        if (payAmountKopecks > amount) {
            onPresetSelected(formatRubles(amount, app))
            payAmountKopecks = amount
        } else {
            // Cuts the text to two decimals. For example, "12.345" has its separator at index 2,
            // so 0..4 gives "12.34".
            val indexOfSeparator = maskedAmount.indexOf('.')
            if (indexOfSeparator != -1 && maskedAmount.substring(indexOfSeparator + 1).length > 2) {
                viewState.setAmount(maskedAmount.substring(0..indexOfSeparator + 2))
            }
        }
        viewState.setRemainderAmount(formatRubles(amount - payAmountKopecks, app))
    }

    /**
     * Checks the entered amount: not blank, at least the minimal payment, and it may not leave a
     * rest below the minimal payment (paying all of it leaves 0 and passes). With no minimum any
     * positive amount passes. A valid amount goes back to the caller.
     */
    fun onNextClicked(input: String) {
        if (input.isBlank()) {
            showMessage(2131953684, null)
            return
        }
        val payAmount = parseKopecks(input)
        // A non-positive minimum means there is no minimum
        val minAmount = minPayment.takeIf { it > 0L }
        if (minAmount != null) {
            if (payAmount < minAmount) {
                showMessage(2131953685, formatRubles(minAmount, app))
                return
            }
            // With total 1000 and minimum 300, paying 800 leaves 200 and is rejected.
            val rest = amount - payAmount
            if (1L <= rest && rest < minAmount) {
                showMessage(2131953686, formatRubles(rest, app))
                return
            }
        } else if (payAmount <= 0L) {
            showMessage(2131953687, null)
            return
        }
        messenger.sendEvent(mapOf(app.getString(2131952500) to payAmount), 2131952503)
        viewState.openPartialPrepay(payAmount)
    }

    private companion object {
        /**
         * "1234.5" in rubles gives 123450 kopecks; anything that is not a number gives 0.
         */
        fun parseKopecks(text: String): Long =
            text.replace(" ", "").replace(',', '.').toBigDecimalOrNull()
                ?.movePointRight(2)
                ?.setScale(0, RoundingMode.DOWN)
                ?.toLong()
                ?: 0L

        /**
         * Rounds sum / roundStep up to a multiple of 50 000, e.g. 1 234 567 / 10 = 123 456.7,
         * giving 150 000. The first divide has no scale, so roundStep must give a terminating
         * quotient or it throws ArithmeticException.
         */
        fun roundDownToStep(sum: Long, roundStep: Long): Long = sum.toBigDecimal()
            .divide(roundStep.toBigDecimal())
            .divide(50_000L.toBigDecimal(), 0, RoundingMode.UP)
            .multiply(50_000L.toBigDecimal())
            .toLong()
    }
}
