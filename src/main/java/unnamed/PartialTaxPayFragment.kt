/*
 * Bottom sheet where the user picks an amount to pay. onViewCreated binds the views and hands the
 * fragment to separate watcher and listener objects that receive input. The presenter drives the
 * screen back through the PartialTaxPayView methods. returnAmountResult ends the flow by
 * publishing the chosen amount as a fragment result and closing the sheet.
 */
package unnamed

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
import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayPresenter

class PartialTaxPayFragment : MvpBottomSheetDialogFragment(), PartialTaxPayView {

    private val presenter by moxyPresenter { PartialTaxPayPresenter.create() }

    /**
     * These views are bound in onViewCreated, so any view method called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivCross: ImageView
    private lateinit var tvRemainderAmount: TextView
    private lateinit var tilPayAmount: TextInputLayout
    private lateinit var btnPartSmall: Button
    private lateinit var btnPartMedium: Button
    private lateinit var btnPartFull: Button
    private lateinit var btnNext: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_partial_tax_pay, container, false)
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

        ivCross.setOnClickListener { dismiss() }
        tilPayAmount.addTextWatcher(PartialTaxPayAmountWatcher(this))
        val partialButtonClickListener = PartButtonClickListener(this)
        btnPartSmall.setOnClickListener(partialButtonClickListener)
        btnPartMedium.setOnClickListener(partialButtonClickListener)
        btnPartFull.setOnClickListener(partialButtonClickListener)
        btnNext.setOnClickListener(PartialTaxPayClickListener(this))
    }

    override fun returnAmountResult(amount: Long) {
        // Receivers read the Long under the key extra_pay_amount_result. The sheet closes right
        // after publishing.
        setFragmentResult(bundleOf("extra_pay_amount_result" to amount))
        dismiss()
    }

    override fun showRemainderAmount(amount: String) {
        // With no attached context the subtitle becomes empty instead of failing. Otherwise the
        // amount is inserted into the format string.
        tvRemainderAmount.text = context?.getString(R.string.tax_pay_part_subtitle, amount).orEmpty()
    }

    override fun setPayAmountHint(amount: String) {
        tilPayAmount.hint = amount
    }

    /**
     * Only the full-amount button is updated on every call. The small and medium buttons are
     * labelled and shown only when their amount is non-null, and a null never hides a button that
     * an earlier call made visible.
     */
    override fun setPartButtons(amountPart: String?, amountHalf: String?, amountFull: String) {
        amountPart?.let {
            btnPartSmall.text = it
            btnPartSmall.visibility = View.VISIBLE
        }
        amountHalf?.let {
            btnPartMedium.text = it
            btnPartMedium.visibility = View.VISIBLE
        }
        btnPartFull.text = amountFull
    }

    /**
     * The remainder subtitle is hidden in both cases. A message turns on the layout's error text,
     * while null calls setErrorState(true) instead of setting any text.
     */
    override fun showAmountError(message: String?) {
        tvRemainderAmount.visibility = View.GONE
        if (message != null) {
            tilPayAmount.run {
                isErrorEnabled = true
                error = message
            }
        } else {
            tilPayAmount.setErrorState(true)
        }
    }

    override fun setAmountText(text: String) {
        // Replaces the whole content of the existing Editable rather than assigning new text.
        // Nothing happens if the layout has no EditText.
        tilPayAmount.editText?.text?.let { it.replace(0, it.length, text) }
    }

    companion object
}
