/*
 * Lets the user choose in a bottom sheet how much of a tax debt to pay now, while the presenter
 * holds the full and minimum amounts from the arguments and decides what is shown. Clicks and
 * edits go from the view to the presenter. The presenter answers through the view methods to fill
 * in the hint, the remainder, the amount and the preset buttons, or to show an error. When the
 * presenter accepts an amount, it calls openPartialPrepay, which posts the amount as a fragment
 * result and closes the sheet.
 */
package ru.syredex.android.taxes.details.partialtaxpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.utils.afterTextChanged
import unnamed.getInputText
import unnamed.AppUtils
import unnamed.PartialTaxPayView

class PartialTaxPayDialog : MvpBottomSheetDialogFragment(), PartialTaxPayView {

    companion object {
        /**
         * Both amounts are stored as Long arguments, and the presenter reads them back under the
         * same keys.
         */
        fun newInstance(fullAmount: Long, minAmount: Long): PartialTaxPayDialog {
            val arguments = bundleOf(
                "argument_full_amount" to fullAmount,
                "argument_min_amount" to minAmount
            )
            return PartialTaxPayDialog().apply { this.arguments = arguments }
        }
    }

    //-- Fields --------------------------------------------------------------------------------------------------

    private val presenter by moxyPresenter {
        // The apply block runs only when the presenter is created, and a missing arguments bundle
        // leaves both amounts at 0.
        App.appComponent.partialTaxPayPresenter().apply {
            amount = arguments?.getLong("argument_full_amount") ?: 0L
            minPayment = arguments?.getLong("argument_min_amount") ?: 0L
        }
    }

    /**
     * All of these views are bound in onViewCreated, so the view methods below must not be reached
     * before it runs.
     */
    private lateinit var ivCross: ImageView
    private lateinit var tvRemainderAmount: TextView
    private lateinit var tilPayAmount: TextInputLayout
    private lateinit var btnPartSmall: Button
    private lateinit var btnPartMedium: Button
    private lateinit var btnPartFull: Button
    private lateinit var btnNext: Button

    //-- Views ---------------------------------------------------------------------------------------------------

    private fun showRemainderAndClearError() {
        tvRemainderAmount.visibility = View.VISIBLE
        tilPayAmount.isErrorEnabled = false
    }

    /**
     * Closing this way sets no fragment result, so the caller receives no amount.
     */
    private fun onCloseClicked(dialog: PartialTaxPayDialog, view: View) {
        dialog.dismiss()
    }

    private fun onPresetClicked(dialog: PartialTaxPayDialog, view: View) {
        // The button's displayed label is sent, so the presenter gets back the strings it passed
        // to showSuggestedParts. Only the three preset buttons use this listener, which keeps the cast
        // valid.
        dialog.presenter.onPresetSelected((view as Button).text.toString())
    }

    private fun onNextClicked(dialog: PartialTaxPayDialog, view: View) {
        dialog.presenter.onNextClicked(dialog.tilPayAmount.getInputText())
    }

    //-- Override ------------------------------------------------------------------------------------------------

    override fun openPartialPrepay(payAmount: Long) {
        // The caller is notified before dismiss, with the amount under extra_pay_amount_result.
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_PARTIAL_TAX_PAY_RESULT",
            bundleOf("extra_pay_amount_result" to payAmount)
        )
        // Only a listener registered on parentFragmentManager under
        // REQUEST_KEY_PARTIAL_TAX_PAY_RESULT receives the amount.
        dismiss()
    }

    override fun setAmountHint(hint: String) {
        tilPayAmount.hint = hint
    }

    override fun setRemainderAmount(remainder: String) {
        // When the dialog is detached, context is null and the remainder text becomes empty.
        val remainderText = context?.getString(
            R.string.tax_details_partial_pay_dialog_debt_amount_pattern,
            remainder
        ).orEmpty()
        tvRemainderAmount.text = remainderText
    }

    override fun setAmount(amount: String) {
        // This replaces the whole content of the existing Editable in place rather than setting a
        // new text object.
        tilPayAmount.editText?.text?.let { text ->
            text.replace(0, text.length, amount)
        }
    }

    /**
     * The small and medium buttons are only ever made visible here and never hidden, so a later
     * call with null keeps the earlier label. The full button's visibility is left as the layout
     * sets it.
     */
    override fun showSuggestedParts(small: String?, medium: String?, full: String) {
        if (small != null) {
            btnPartSmall.text = small
            btnPartSmall.visibility = View.VISIBLE
        }
        if (medium != null) {
            btnPartMedium.text = medium
            btnPartMedium.visibility = View.VISIBLE
        }
        btnPartFull.text = full
    }

    override fun showInputAmountError(errorText: String?) {
        // Both branches hide the remainder line, and it comes back only through
        // showRemainderAndClearError after the next edit.
        tvRemainderAmount.visibility = View.GONE
        if (errorText == null) {
            AppUtils.setErrorState(tilPayAmount, false)
        } else {
            tilPayAmount.isErrorEnabled = true
            tilPayAmount.error = errorText
        }
    }

    //-- Lifecycle -------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_tax_partial_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivCross = view.findViewById(R.id.ivCross)
        tvRemainderAmount = view.findViewById(R.id.tvRemainderAmount)
        tilPayAmount = view.findViewById(R.id.tilPayAmount)
        btnPartSmall = view.findViewById(R.id.btnPartSmall)
        btnPartMedium = view.findViewById(R.id.btnPartMedium)
        btnPartFull = view.findViewById(R.id.btnPartFull)
        btnNext = view.findViewById(R.id.btnNext)

        ivCross.setOnClickListener { onCloseClicked(this@PartialTaxPayDialog, it) }
        // The edit comes as the text before it, the removed and inserted text, and the text after it.
        tilPayAmount.afterTextChanged { before, _, newText, after ->
            val amountText = "$before$newText$after"
            presenter.onAmountChanged(amountText)
            // Every edit clears any error shown earlier and brings back the remainder line.
            showRemainderAndClearError()
        }
        val presetClickListener =
            View.OnClickListener { onPresetClicked(this@PartialTaxPayDialog, it) }
        btnPartSmall.setOnClickListener(presetClickListener)
        btnPartMedium.setOnClickListener(presetClickListener)
        btnPartFull.setOnClickListener(presetClickListener)
        btnNext.setOnClickListener { onNextClicked(this@PartialTaxPayDialog, it) }
    }
}
