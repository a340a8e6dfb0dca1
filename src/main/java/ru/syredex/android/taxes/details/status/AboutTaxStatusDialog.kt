/*
 * Shows a full-screen explanation of a tax's status, built from the tax and status that create
 * packs into the arguments. The presenter receives those arguments and drives the screen through
 * the view callbacks: date, title, explanation text, payment features, receipts and the partial
 * payment block. The partial payment widgets are cached in onViewCreated, so the callbacks that
 * use them depend on the view already existing. Tapping the pay-part button sends an empty
 * fragment result to the parent fragment manager and closes the dialog.
 */
package ru.syredex.android.taxes.details.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.mvp.moxy.MvpFullScreenDialogFragment
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import unnamed.DateFormatter
import unnamed.AboutTaxStatusView
import unnamed.AppUtils
import ru.syredex.android.receipt.ReceiptActivity
import ru.syredex.android.support.SupportDialogFragment
import unnamed.TaxPaymentEvent
import unnamed.showToastMessage
import ru.syredex.android.taxes.details.status.adapter.PaymentHistoryAdapter

class AboutTaxStatusDialog : MvpFullScreenDialogFragment(), AboutTaxStatusView {

    /**
     * Without arguments the presenter gets an empty bundle, so it never sees a null bundle even if
     * the dialog was not built through create.
     */
    private val presenter by moxyPresenter {
        App.appComponent
            .aboutTaxStatusPresenter()
            .also { it.arguments = arguments ?: Bundle.EMPTY }
    }

    /**
     * These lateinit fields are assigned only in onViewCreated; calling showPartialPaidInfo or
     * showPartialPayButton before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tvPaidAmount: TextView
    private lateinit var tvFullAmount: TextView
    private lateinit var clPartialProgress: View
    private lateinit var pbPartialProgress: ProgressBar
    private lateinit var btnPayPart: Button
    private lateinit var llPartialPaymentHistory: View
    private lateinit var rvPartialPaymentHistory: RecyclerView
    private lateinit var partialPaymentAdapter: PaymentHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_tax_status_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.tax_details_status_title)
            setNavigationOnClickListener { dismiss() }
            setNavigationIcon(R.drawable.ic_app_close)
        }

        view.findViewById<TextView>(R.id.tvFeatureControl)
            .setText(R.string.tax_details_status_payment_feature_control)
        tvPaidAmount = view.findViewById(R.id.tvPaidAmount)
        tvFullAmount = view.findViewById(R.id.tvFullAmount)
        clPartialProgress = view.findViewById(R.id.clPartialProgress)
        pbPartialProgress = view.findViewById(R.id.pbPartialProgress)
        btnPayPart = view.findViewById(R.id.btnPayPart)
        llPartialPaymentHistory = view.findViewById(R.id.llPartialPaymentHistory)
        rvPartialPaymentHistory = view.findViewById(R.id.rvPartialPaymentHistory)
        // A DecelerateInterpolator factor of 2.5 gives a stronger ease-out than the default of
        // 1.0.
        val layoutManager = SnappyLinearLayoutManager(view.context, RecyclerView.VERTICAL)
            .apply {
                setScrollDuration(1500)
                setScrollInterpolator(DecelerateInterpolator(2.5f))
            }
        rvPartialPaymentHistory.setLayoutManager(layoutManager)
        // Clicks on history rows pass the item and its extra arguments to the presenter, which can
        // answer with openReceipt or showOpenDocumentError.
        partialPaymentAdapter = PaymentHistoryAdapter { item, args ->
            presenter.onItemClick(item, args)
        }
        rvPartialPaymentHistory.setAdapter(partialPaymentAdapter)
    }

    override fun showDate(date: String) {
        // The date view stays hidden until a date arrives, and it shows the date as DateFormatter
        // formats it with the view's resources.
        view?.findViewById<TextView>(R.id.tvDate)?.let { dateView ->
            dateView.text = DateFormatter.formatDate(dateView.resources, date)
            dateView.isVisible = true
        }
    }

    override fun setStatusTitle(statusTitleResId: Int) {
        view?.findViewById<TextView>(R.id.tvTitle)?.setText(statusTitleResId)
    }

    override fun setExplanationText(textResId: Int) {
        view?.findViewById<TextView>(R.id.tvExplanation)?.setText(textResId)
    }

    override fun setExplanationTextWithSupportLink(textResId: Int, linkResId: Int) {
        // The same link string fills the format placeholder and is passed as the clickable part,
        // so the link matches text that is actually present.
        val link = getString(linkResId)
        val text = getString(textResId, link)

        view?.findViewById<TextView>(R.id.tvExplanation)?.let { tvExplanation ->
            AppUtils.setTextWithLink(tvExplanation, text, link, false) { showSendEmailDialog() }
        }
    }

    private fun showSendEmailDialog() {
        SupportDialogFragment().show(childFragmentManager, "SendEmailDialogFragment")
    }

    override fun showPaymentFeatures() {
        view?.findViewById<View>(R.id.rlPaymentFeatures)?.isVisible = true
    }

    /**
     * If the fragment is detached, the context is null and no receipt screen opens; the receipt is
     * always opened as DebtType.TAX.
     */
    override fun openReceipt(taxId: Long, fileUrl: String) {
        context?.let {
            it.startActivity(
                ReceiptActivity.createIntent(it, fileUrl, taxId, DebtType.TAX),
            )
        }
    }

    override fun showPartialPaidInfo(
        paidAmountText: String,
        fullAmountText: String,
        progress: Int,
        historyItems: List<TaxPaymentEvent>,
    ) {
        tvPaidAmount.text = paidAmountText
        tvFullAmount.text = fullAmountText
        // progress counts the payments made; the bar fills by their share of the history.
        pbPartialProgress.max = historyItems.size
        pbPartialProgress.progress = progress
        clPartialProgress.isVisible = true
        llPartialPaymentHistory.isVisible = true
        partialPaymentAdapter.setItems(historyItems)
    }

    override fun showOpenDocumentError() {
        // The error toast is skipped when the fragment has no context.
        context?.let {
            val message = it.getString(R.string.tax_details_status_paid_partially_document_error)
            it.showToastMessage(message)
        }
    }

    override fun showPartialPayButton() {
        // The click listener is attached only when the presenter asks for the button, so a hidden
        // button never has a handler.
        btnPayPart.isVisible = true
        btnPayPart.setOnClickListener { presenter.onPayPartClick() }
    }

    override fun openPartialPaymentDialog() {
        // Reports an empty result under the key the tax details screen listens to, then
        // dismisses.
        parentFragmentManager.setFragmentResult("REQUEST_KEY_ABOUT_TAX_STATUS_RESULT", bundleOf())
        dismiss()
    }

    companion object {

        /**
         * The presenter receives this bundle, with the tax under "argument_tax" and its status
         * under "argument_tax_status", through the arguments hand-off in the presenter provider.
         */
        fun create(tax: Tax, status: Tax.Status) = AboutTaxStatusDialog().apply {
            arguments = bundleOf(
                "argument_tax" to tax,
                "argument_tax_status" to status,
            )
        }
    }
}
