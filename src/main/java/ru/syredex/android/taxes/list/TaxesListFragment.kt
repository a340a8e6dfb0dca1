/*
 * Shows the tax list in a RecyclerView and acts as the passive view for TaxesListPresenter. Row
 * actions, list touches, query changes and pay-button clicks are forwarded to the presenter, which
 * drives rendering through the view methods: showing items, placing tooltips, switching the bottom
 * pay bar and starting other screens. Items arrive in two steps: loadItems hands the adapter's
 * current list and the new list to calculateItemsDiff, and showItems applies a list with an
 * optional DiffUtil result. The document passed to createFragment is read back from the arguments
 * both to seed the presenter and to build its tag, and the lateinit views bound in onInitView must
 * exist before any view callback runs.
 */
package ru.syredex.android.taxes.list

import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.bl.BubbleLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.TaxDocument
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.RoundedButton
import unnamed.AppUtils
import ru.syredex.android.common.utils.BubbleUtils
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainContract
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.prepay.PrepayActivity
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import unnamed.DocumentType as TaxDocType
import ru.syredex.android.taxes.details.TaxDetailsActivity
import ru.syredex.android.taxes.list.adapter.TaxesAdapter

class TaxesListFragment : BaseFragment(R.layout.fragment_taxes_list), TaxesListView {

    companion object {
        /**
         * Stores the document under the same argument key that createPresenter and
         * providePresenterTag read, so all three must use the same key.
         */
        fun createFragment(doc: TaxDocument): TaxesListFragment {
            return TaxesListFragment().apply {
                arguments = bundleOf(
                    "argument_document" to doc
                )
            }
        }
    }

    /**
     * The presenter binder assigns this property by the field name "presenter", so renaming it
     * means changing that binding too.
     */
    @InjectPresenter
    lateinit var presenter: TaxesListPresenter

    private lateinit var adapter: TaxesAdapter

    private lateinit var rvTaxes: RecyclerView
    private lateinit var viewPayButtons: PayButtonsView
    private lateinit var blYearInfoTooltip: BubbleLayout
    private lateinit var blPartialPaymentInfoTooltip: BubbleLayout

    private lateinit var llLoading: View

    /**
     * Used in payment mode: card and Google Pay clicks are passed on with the button's enabled
     * state, and any other method is ignored.
     */
    private val cardOrGooglePayListener = object : PayButtonsView.PaymentClickListener {
        override fun onPaymentClick(type: PaymentMethod, isEnabled: Boolean) {
            when (type) {
                PaymentMethod.CARD -> presenter.onCardClick(isEnabled)
                PaymentMethod.GOOGLEPAY -> presenter.onGooglePayClick(isEnabled)
                else -> return
            }
        }
    }

    /**
     * Used in order mode: every click, whatever the method or enabled state, goes to
     * onPayOrderClick.
     */
    private val payClickListener = object : PayButtonsView.PaymentClickListener {
        override fun onPaymentClick(type: PaymentMethod, isEnabled: Boolean) {
            presenter.onPayOrderClick()
        }
    }

    override fun onInitView(view: View): Unit = with(view) {
        rvTaxes = findViewById<RecyclerView>(R.id.rvTaxes).also {
            // Row actions go straight to the presenter, and the adapter starts with an empty list
            // so the first diff has a known old side.
            adapter = TaxesAdapter { action, args -> presenter.onItemAction(action, args) }
            adapter.setItems(emptyList())

            // The snap duration is 1500 and the interpolator decelerates with factor 2.5, so a
            // snap slows down sharply near its end.
            val layoutManager = SnappyLinearLayoutManager(this.context, RecyclerView.VERTICAL, false).apply {
                setSnapDuration(1500)
                setSnapInterpolator(DecelerateInterpolator(2.5f))
            }
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

        llLoading = findViewById(R.id.loading_layout)
        with(llLoading) {
            setBackgroundResource(R.color.base_white)
        }
        viewPayButtons = findViewById(R.id.viewPayButtons)

        blYearInfoTooltip = findViewById<BubbleLayout>(R.id.blYearInfoTooltip).apply {
            setOnClickListener(::onYearInfoTooltipClick)
        }

        // The listener only reads blPartialPaymentInfoTooltip when a touch arrives, after
        // onInitView has bound it below, so this call can come first.
        setupScrollListener()

        blPartialPaymentInfoTooltip = findViewById<BubbleLayout>(R.id.blPartialPaymentTooltip).apply {
            setOnClickListener(::onPartialPaymentTooltipClick)
            // The try button sits inside the partial-payment bubble, and its clicks reach the
            // presenter separately from clicks on the bubble itself.
            findViewById<View>(R.id.btnTry).setOnClickListener(::onTryClick)
        }
    }

    // Closes any visible tooltip as soon as the list is touched.
    private fun setupScrollListener() {
        rvTaxes.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning false never consumes the touch, so scrolling and row clicks still work,
            // and the presenter rather than the view decides how each tooltip is hidden.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (blYearInfoTooltip.isVisible) presenter.onYearInfoTooltipClose()
                if (blPartialPaymentInfoTooltip.isVisible) presenter.onPartialPaymentTooltipClose()
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })
    }

    /**
     * Entry point for the host screen to pass search text; any filtering happens in the presenter.
     */
    fun onQueryChanged(query: String) {
        presenter.onQueryChanged(query)
    }

    private fun onYearInfoTooltipClick(v: View) {
        presenter.onYearInfoTooltipClose()
    }

    private fun onPartialPaymentTooltipClick(v: View) {
        presenter.onPartialPaymentTooltipClose()
    }

    private fun onTryClick(v: View) {
        presenter.onPartialPaymentTryClick()
    }

    /**
     * The anchor is the info icon of the row at position; if that row has no laid-out view holder,
     * the lookup yields null and no tooltip appears.
     */
    override fun showYearInfoTooltip(position: Int, info: String) {
        rvTaxes.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<View>(R.id.ivInfo)
            ?.let { anchor ->
                blYearInfoTooltip.apply {
                    findViewById<TextView>(R.id.tvText).text = info
                    // The arrow is aligned and the bubble is moved above the anchor with a size_xs
                    // gap before it is made visible.
                    BubbleUtils.alignArrowToAnchor(this, anchor)
                    BubbleUtils.positionAboveAnchor(this, anchor, resources.getDimensionPixelSize(R.dimen.size_xs))
                    isVisible = true
                }
            }
    }

    override fun hideYearInfoTooltip() {
        blYearInfoTooltip.isVisible = false
    }

    /**
     * Works like showYearInfoTooltip, but is anchored to the partial-pay icon and keeps the
     * bubble's own text.
     */
    override fun showPartialPaymentTooltip(position: Int) {
        rvTaxes.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<View>(R.id.ivPartialPay)
            ?.let { anchor ->
                blPartialPaymentInfoTooltip.apply {
                    BubbleUtils.alignArrowToAnchor(this, anchor)
                    BubbleUtils.positionAboveAnchor(this, anchor, resources.getDimensionPixelSize(R.dimen.size_xs))
                    isVisible = true
                }
            }
    }

    override fun hidePartialPaymentTooltip() {
        blPartialPaymentInfoTooltip.isVisible = false
    }

    override fun openDeeplink(url: String) {
        activity?.let { startActivity(DeepLinkActivity.createIntent(it, url)) }
    }

    override fun showItems(
        payload: List<Any>,
        diffResult: DiffUtil.DiffResult?,
        scrollToTop: Boolean
    ) {
        // The new list goes in first so that the notifications dispatched below refer to items the
        // adapter already holds.
        adapter.setItems(payload)
        // A temporary observer that jumps to the top whenever the dispatched diff reports changed
        // ranges; it is removed right after dispatch, so it only sees this update.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (scrollToTop) rvTaxes.scrollToPosition(0)
            }
        }
        adapter.registerAdapterDataObserver(observer)
        // Without a diff result, the whole list is refreshed with notifyDataSetChanged.
        diffResult?.dispatchUpdatesTo(adapter) ?: adapter.notifyDataSetChanged()
        adapter.unregisterAdapterDataObserver(observer)
        // Scrolls again after dispatch, which also covers inserts, moves, removals and the full
        // refresh that the observer does not catch.
        if (scrollToTop) rvTaxes.scrollToPosition(0)

        // Tells the presenter that the new items are now in the adapter.
        presenter.onItemsShown()
    }

    override fun loadItems(payload: List<Any>, scrollToTop: Boolean) {
        // The adapter's current items are the old side of the diff that the presenter computes.
        presenter.calculateItemsDiff(adapter.getItems(), payload, scrollToTop)
    }

    override fun showErrorDialog(messageRes: Int) {
        // Nothing is shown once the fragment has no activity.
        val activity = activity ?: return
        // Back-press cancelling and outside touches are both disabled, so the OK button is the
        // only way to close the dialog.
        val alertDialog = MaterialAlertDialogBuilder(activity).setTitle(R.string.pay_defects_dialog_title)
            .setMessage(messageRes)
            .setPositiveButton(
                R.string.pay_defects_dialog_ok
            ) { dialog, _ -> dialog.dismiss() }.setCancelable(false).create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    override fun showLoadError() {
        context?.let { AppUtils.showErrorMessage(it) }
    }

    /**
     * Switches the bottom bar to order mode: buttons are reset, the subtitle and amount are
     * cleared, the title is uppercased with the default locale, and clicks go to payClickListener.
     */
    override fun showPayOrderButton() {
        viewPayButtons.isVisible = true
        viewPayButtons.resetButtons()
        viewPayButtons.setTitle(getString(R.string.taxes_bottom_bar_pay_order).uppercase(Locale.getDefault()))
        viewPayButtons.setSubtitle("")
        viewPayButtons.setAmount("")
        viewPayButtons.setIcon(R.drawable.ic_app_receipt_new)
        viewPayButtons.setRoundButtonType(RoundedButton.ButtonType.START)
        viewPayButtons.setOnPaymentClickListener(payClickListener)
    }

    /**
     * Switches the bar to payment mode with card-or-Google-Pay routing; unlike order mode, it also
     * turns main navigation back on.
     */
    override fun showPaymentButton(name: String, text: String, amount: String) {
        viewPayButtons.isVisible = true
        viewPayButtons.resetButtons()
        viewPayButtons.setTitle(name.uppercase(Locale.getDefault()))
        viewPayButtons.setSubtitle(text)
        viewPayButtons.setAmount(amount)
        viewPayButtons.setRoundButtonType(RoundedButton.ButtonType.START)
        viewPayButtons.setIcon(R.drawable.ic_app_payment_card)
        viewPayButtons.setOnPaymentClickListener(cardOrGooglePayListener)
        setMainNavigationEnabled()
    }

    override fun openTaxDetails(id: Long, isOpenPartialPayment: Boolean) {
        context?.let {
            startActivity(
                TaxDetailsActivity.createIntent(
                    context = it,
                    taxId = id,
                    isOpenPartialPayment = isOpenPartialPayment
                )
            )
        }
    }

    override fun openInnDocs() {
        context?.let {
            startActivity(AddTaxDocsActivity.createIntent(it, docType = TaxDocType.INN))
        }
    }

    override fun openPassportDocs() {
        context?.let {
            startActivity(AddTaxDocsActivity.createIntent(it, docType = TaxDocType.PASSPORT))
        }
    }

    override fun openUinDocs() {
        context?.let {
            startActivity(AddTaxDocsActivity.createIntent(it, docType = TaxDocType.UIN))
        }
    }

    /**
     * The Google Pay flag selects both the event string passed as where and the isGooglePay extra,
     * while the debt type is always TAX.
     */
    override fun openPrepay(taxIds: List<Long>, isGooglePay: Boolean) {
        context?.let {
            startActivity(
                PrepayActivity.createIntent(
                    it,
                    debtType = DebtType.TAX,
                    taxesIds = taxIds,
                    from = R.string.event_taxes_list_screen,
                    where = if (isGooglePay) R.string.event_gpay_click else R.string.event_card_click,
                    isGooglePay = isGooglePay

                )
            )
        }
    }

    override fun scrollToTop() {
        // An animated scroll, unlike the instant jumps in showItems.
        rvTaxes.smoothScrollToPosition(0)
    }

    override fun openUrl(url: String) {
        context?.let { AppUtils.openBrowser(it, url) }
    }

    /**
     * Casts the host activity to MainContract.View, so this fragment expects to be hosted by an
     * activity implementing it.
     */
    private fun setMainNavigationEnabled() {
        (activity as MainContract.View).setNavigationEnabled(true)
    }

    @ProvidePresenter
    fun createPresenter(): TaxesListPresenter {
        // The presenter comes from the app component and receives the argument document, which is
        // null when no arguments were set.
        return App.appComponent.taxesListPresenter().apply {
            setDocument(arguments?.getParcelable<TaxDocument>("argument_document"))
        }
    }

    // The tag is built from the document's string form.
    @ProvidePresenterTag(presenterClass = TaxesListPresenter::class)
    fun providePresenterTag(): String {
        // Without a document the tag is empty, so every fragment created without one uses the same
        // tag.
        val doc: TaxDocument? = arguments?.getParcelable("argument_document")
        return if (doc == null) "" else "$doc.javaClass $doc.number"

    }

}
