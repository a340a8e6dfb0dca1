/*
 * Shows one tax's details screen and implements TaxDetailsView, whose methods fill in document
 * info, the detail and status lists, the pay buttons and the dialogs. Clicks on buttons, list
 * rows, the menu and dialog choices are passed on to a presenter, which is built from the
 * fragment's arguments. onInitView binds the views and adapters first. onAfterViewCreated then
 * ties the NestedScrollView's scroll position to the toolbar's title alpha, color, icon tint and
 * shadow. Payments leave for PrepayActivity and receipts for ReceiptActivity, and activity results
 * go back to the presenter. A partial-payment tooltip is placed over a detail row after the next
 * layout and hidden on the first touch of the list.
 */
package ru.syredex.android.taxes.details

import android.animation.ArgbEvaluator
import android.content.Intent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c.a.a.e.t.b_2
import com.daasuu.bl.BubbleLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Error
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.RoundedButton
import unnamed.AppUtils
import ru.syredex.android.common.utils.ArrowPosition
import ru.syredex.android.common.utils.BubbleUtils
import ru.syredex.android.common.utils.ErrorUtils
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.prepay.PrepayActivity
import ru.syredex.android.receipt.ReceiptActivity
import ru.syredex.android.taxes.details.adapter.DetailsAdapter
import ru.syredex.android.taxes.details.adapter.StatusesAdapter
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxDialog
import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayDialog
import ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoDialog
import ru.syredex.android.taxes.details.status.AboutTaxStatusDialog

class TaxDetailsFragment: BaseFragment(R.layout.fragment_tax_details), TaxDetailsView {

    /**
     * These views are bound in onInitView and are lateinit, so reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clContainer: ConstraintLayout
    private lateinit var tvDocName: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var tvType: TextView
    private lateinit var tvAmount: TextView
    private lateinit var ivTypeIcon: ImageView
    private lateinit var llPaymentDescription: View
    private lateinit var tvPaymentDescriptionStatus: TextView
    private lateinit var tvPaymentDescriptionTitle: TextView
    private lateinit var tvPaymentDescriptionText: TextView
    private lateinit var blPartialPaymentTooltip: BubbleLayout
    private lateinit var btnBackToPrepay: RoundedButton

    private lateinit var viewPayButtons: PayButtonsView
    private lateinit var rvDetails: RecyclerView
    /**
     * Held as nullable; the adapter calls in updateDetails and updateStatuses are skipped while
     * these are null.
     */
    private var detailsAdapter: DetailsAdapter? = null
    private lateinit var rvStatuses: RecyclerView
    private var statusesAdapter: StatusesAdapter? = null

    /**
     * Bound in initScrollColorTransition, not in onInitView.
     */
    private lateinit var nsvContainer: NestedScrollView

    /**
     * Created lazily through the app component. applyArguments receives the fragment's arguments
     * once, at creation, so they must already be set; newInstance sets them.
     */
    private val presenter: TaxDetailsPresenter by moxyPresenter {
        App.appComponent.taxDetailsPresenter().apply { applyArguments(this@TaxDetailsFragment.arguments) }
    }

    /**
     * Starts the scroll-driven toolbar effects, with tvType as the text whose position the toolbar
     * title follows. Needs toolbar and rvDetails to be bound already.
     */
    override fun onAfterViewCreated() {
        view?.initScrollColorTransition(tvType)
    }

    /**
     * Replaces the default outline so the toolbar's elevation draws only a thin shadow strip under
     * it.
     */
    private fun applyShadowOutline(view: View, shadowHeight: Int) {
        view.outlineProvider = ShadowOutlineProvider(shadowHeight)
    }

    private fun View.initScrollColorTransition(boundTv: TextView) {
        // Used both as the toolbar's elevation once scrolled past the top of rvDetails and as the
        // size given to the shadow outline.
        val shadowHeight = resources.getDimensionPixelSize(R.dimen.size_line)

        val argbEvaluator = ArgbEvaluator()
        val white = AppUtils.getColorCompat(context, R.color.base_white_gray)
        val primary = AppUtils.getColorCompat(context, R.color.colorPrimary)
        val grayBase = AppUtils.getColorCompat(context, R.color.base_black)
        val textToolbar = AppUtils.getColorCompat(context, R.color.text_toolbar)

        // Takes the first TextView child of the toolbar as its title view. If there is none yet,
        // tvTitle stays null and the title fade is skipped. Starting at alpha 0 keeps the title
        // hidden until tvType is scrolled under the toolbar.
        var tvTitle: View? = null
        for (child in toolbar.children) {
            if (child !is TextView) continue
            tvTitle = child
            break
        }
        tvTitle?.alpha = 0f

        applyShadowOutline(toolbar, shadowHeight)

        nsvContainer = findViewById(R.id.svContainer)
        // Both effects are recomputed from scrollY on every change and keep no state between
        // events.
        nsvContainer.setOnScrollChangeListener { _: NestedScrollView?, _, scrollY, _, _ ->
            // Анимация параллакса названия документа в тулбаре
            // при скролле до его положения
            if (boundTv.height != 0) {
                // Maps scrolling across tvType's own vertical span to an alpha from 0 to 1. With
                // top 100 and bottom 150 (height 50), scrollY 125 gives offset 25 and alpha 0.5;
                // scrollY 80 gives 0 and scrollY 200 gives 1. The height check above avoids
                // dividing by zero before layout.
                val offset = scrollY.coerceIn(boundTv.top, boundTv.bottom).minus(boundTv.top)
                tvTitle?.alpha = offset.toFloat() / boundTv.height
            }

            // Анимация параллакса цвета тулбара до границ верхней части основного контента
            if (rvDetails.top != 0) {
                val elevation: Int
                val backgroundColor: Int
                val colorIcon: Int
                when {
                    // Before the scroll reaches the top of rvDetails, the background and icon tint
                    // are interpolated by the fraction scrolled, with no elevation. With
                    // rvDetails.top 400 and scrollY 100 the fraction is 0.25, a quarter of the way
                    // from base_white_gray to colorPrimary and from base_black to text_toolbar.
                    // The rvDetails.top check keeps the divisor non-zero.
                    scrollY < rvDetails.top -> {
                        elevation = 0
                        val offset = (scrollY / rvDetails.top.toFloat())
                        backgroundColor = argbEvaluator.evaluate(offset, white, primary) as Int
                        colorIcon = argbEvaluator.evaluate(offset, grayBase, textToolbar) as Int
                    }
                    else -> {
                        // From this point on the toolbar is solid primary and raised by
                        // shadowHeight, so its outline strip casts a shadow.
                        elevation = shadowHeight
                        backgroundColor = primary
                        colorIcon = textToolbar
                    }
                }
                ViewCompat.setElevation(toolbar, elevation.toFloat())
                toolbar.setBackgroundColor(backgroundColor)
                // The tint is applied to the navigation icon drawable itself and is skipped when
                // the toolbar has no navigation icon.
                toolbar.navigationIcon?.let {
                    AppUtils.setTintColor(it, colorIcon)
                }
            }
        }
    }

    /**
     * Lets a host hand an activity result to this fragment; it takes the same path as
     * onActivityResult, straight to the presenter.
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Starts prepay for this one tax, passing partialAmount as fullPayment, with analytics ids
     * fixed to the partial-payment button. Does nothing while detached (context null).
     * overridePendingTransition(0, 0) turns off the switch animation.
     */
    override fun openPrepayForTax(isGooglePay: Boolean, taxId: Long, isIpFssp: Boolean, partialAmount: Long) {
        context?.let {
            val itemType = DebtType.TAX
            val ids = listOf(taxId)
            startActivity(
                PrepayActivity.IntentFactory.createIntent(
                    context = it,
                    type = itemType,
                    ids = ids,
                    analyticsScreenId = R.string.event_tax_details_screen,
                    analyticsPayButtonId = R.string.event_tax_details_partial_payment_pay_button_click,
                    isGooglePay = isGooglePay,
                    inProcessing = isIpFssp,
                    fullPayment = partialAmount
                )
            )
            activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * Starts prepay for the tax with no amount argument. The analytics button id follows the
     * chosen method: event_gpay_click for Google Pay, event_card_click for card. The intent is
     * started from the host activity, and the transition animation is turned off afterwards.
     */
    override fun openPrepayForPayment(isGooglePay: Boolean, taxId: Long, isIpFssp: Boolean) {
        context?.let { context ->
            activity?.let {
                val itemType = DebtType.TAX
                val ids = listOf(taxId)
                val analyticsScreenId = R.string.event_tax_details_screen
                val analyticsPayButtonId = if (isGooglePay) R.string.event_gpay_click else R.string.event_card_click

                it.startActivity(
                    PrepayActivity.IntentFactory.createIntent(
                        context = context,
                        type = itemType,
                        ids = ids,
                        analyticsScreenId = analyticsScreenId,
                        analyticsPayButtonId = analyticsPayButtonId,
                        isGooglePay = isGooglePay,
                        inProcessing = isIpFssp
                    )
                )
            }

            activity?.overridePendingTransition(0, 0)
        }
    }

    override fun showCopyDialog(valueToCopy: String) {
        // Copies to the clipboard only through the callback given with R.string.app_yes;
        // R.string.app_no gets no callback.
        activity?.let {
            b_2(it)
                .A(getString(R.string.fine_copy_dialog_title))
                .F(R.string.app_yes) { _, _ ->
                    var email = valueToCopy
                    // Strips every leading and trailing character at or below ' ': startIndex
                    // moves right until a non-blank character is found, then endIndex moves left.
                    // For ' ab ', startIndex ends at 1 and endIndex at 2, giving 'ab'. An empty or
                    // all-blank value leaves startIndex past endIndex, so the copied text is
                    // empty.
                    var startIndex = 0
                    var endIndex = email.length - 1
                    var isStarted = false

                    while (startIndex <= endIndex) {
                        val startChar = if (!isStarted) {
                            email[startIndex]
                        } else {
                            email[endIndex]
                        }
                        val isSpace = startChar <= ' '
                        if (!isStarted) {
                            if (!isSpace) {
                                isStarted = true
                            } else startIndex++
                        } else {
                            if (!isSpace) {
                                break
                            } else endIndex--
                        }
                    }
                    email = email.subSequence(startIndex, endIndex + 1).toString()
                    AppUtils.copyToClipboard(it, email)
                }
                .B(R.string.app_no, null)
                .a()
                .show()
        }
    }

    /**
     * Opens the receipt screen for this tax with fileUrl, only while attached.
     */
    override fun openReceipt(taxId: Long, fileUrl: String) {
        context?.let {
            it.startActivity(ReceiptActivity.createIntent(it, fileUrl, taxId, DebtType.TAX))
        }
    }

    /**
     * Binds every view field and wires all click paths to the presenter. It must run before
     * anything that reads the lateinit fields, including the scroll setup.
     */
    override fun onInitView(view: View): Unit = with(view) {
        toolbar = findViewById(R.id.app_toolbar)
        toolbar.setTitle(R.string.tax_details_title)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Menu clicks go through onOptionsItemSelected, where only action_delete is handled; that
        // item is made visible by showDeleteAction.
        toolbar.inflateMenu(R.menu.menu_tax_details)
        toolbar.setOnMenuItemClickListener(this@TaxDetailsFragment::onOptionsItemSelected)

        // The starting colors match the unscrolled state (text_toolbar title, base_black icon
        // tint); the scroll listener interpolates from there.
        toolbar.setTitleTextColor(AppUtils.getColorCompat(toolbar.context, R.color.text_toolbar))
        toolbar.navigationIcon?.let {
            AppUtils.setTintRes(it, toolbar.context, R.color.base_black)
        }

        // mutate gives the toolbar its own copy of the background drawable, so the color changes
        // made while scrolling do not affect other users of the same drawable resource.
        toolbar.background.mutate()
        clContainer = findViewById(R.id.clContainer)
        tvDocName = findViewById(R.id.tvDocName)
        tvType = findViewById(R.id.tvType)
        tvAmount = findViewById(R.id.tvAmount)
        ivTypeIcon = findViewById(R.id.ivTypeIcon)
        llPaymentDescription = findViewById(R.id.llPaymentDescription)
        tvPaymentDescriptionStatus = findViewById(R.id.tvPaymentDescriptionStatus)
        tvPaymentDescriptionTitle = findViewById(R.id.tvPaymentDescriptionTitle)
        tvPaymentDescriptionText = findViewById(R.id.tvPaymentDescriptionText)
        blPartialPaymentTooltip = findViewById(R.id.blPartialPaymentTooltip)
        btnBackToPrepay = findViewById(R.id.btnBackToPrepay)

        viewPayButtons = findViewById(R.id.viewPayButtons)
        viewPayButtons.setOnPaymentClickListener(object : PayButtonsView.PaymentClickListener {
            override fun onPaymentClick(type: PaymentMethod, fullPayment: Boolean) {
                // Card maps to isGooglePay false and Google Pay to true; any other payment method
                // is ignored. fullPayment is passed through as given.
                when (type) {
                    PaymentMethod.CARD -> presenter.onPayClick(false, fullPayment)
                    PaymentMethod.GOOGLEPAY -> presenter.onPayClick(true, fullPayment)
                    else -> {}
                }
            }
        })

        rvDetails = findViewById(R.id.rvDetails)
        rvDetails.layoutManager = LinearLayoutManager(context)
        // Row clicks are forwarded untouched to the presenter as type and params; status clicks on
        // the horizontal list below work the same way.
        val newDetailsAdapter = DetailsAdapter { type, params ->
            presenter.onItemClick(type, params)
        }
        detailsAdapter = newDetailsAdapter
        rvDetails.adapter = newDetailsAdapter

        rvStatuses = findViewById(R.id.rvStatuses)
        rvStatuses.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val newStatusesAdapter = StatusesAdapter { type, params ->
            presenter.onStatusClick(type, params)
        }
        statusesAdapter = newStatusesAdapter
        rvStatuses.adapter = newStatusesAdapter

        // Tapping the tooltip itself just hides it. Its btnTry button, if present, opens the
        // partial-payment info first and then hides it.
        blPartialPaymentTooltip.setOnClickListener {
            it.visibility = View.GONE
        }

        blPartialPaymentTooltip.findViewById<View>(R.id.btnTry)?.setOnClickListener {
            showPartialPayInfo()
            blPartialPaymentTooltip.visibility = View.GONE
        }

        btnBackToPrepay.setOnClickListener {
            presenter.onBackToPrepayClick()
        }
    }

    override fun updateDetails(items: List<Any>) {
        // Replaces all items, redraws the whole list and jumps back to the first row.
        detailsAdapter?.setItems(items)
        detailsAdapter?.notifyDataSetChanged()
        rvDetails.scrollToPosition(0)
    }

    override fun updateStatuses(items: List<Any>) {
        statusesAdapter?.setItems(items)
        statusesAdapter?.notifyDataSetChanged()
    }

    override fun showDeleteDialog(textResId: Int) {
        context?.let {
            b_2(it)
                .H(R.string.tax_delete_title)
                .z(textResId)
                .F(R.string.app_yes) { _, _ ->
                    presenter.onDeleteConfirmed()
                }
                .B(R.string.app_no, null)
                .r()
        }
    }

    override fun showDocumentInfo(docName: String, typeText: String, typeIcon: Int, amount: Long) {
        tvDocName.text = docName
        toolbar.title = typeText
        tvType.text = typeText
        context?.let {
            tvAmount.text = AppUtils.formatAmount(amount, it)
        }
        ivTypeIcon.setImageResource(typeIcon)
    }

    override fun showPaymentDescription(status: String, title: String, text: String) {
        llPaymentDescription.visibility = View.VISIBLE
        tvPaymentDescriptionStatus.text = status
        tvPaymentDescriptionTitle.text = title
        tvPaymentDescriptionText.text = text
    }

    override fun showPayButtons(title: Int, amount: Long, paymentTypes: PaymentTypesModel.PaymentTypes, isGooglePayReady: Boolean) {
        // Shows the buttons with the card icon and START button type. rvDetails gets a bottom
        // padding of payment_buttons_height so its last rows can scroll out from under the
        // buttons; hidePayButtons sets that padding back to 0.
        viewPayButtons.visibility = View.VISIBLE
        viewPayButtons.setPaymentTypes(paymentTypes, isGooglePayReady)
        val buttonTitle = getString(title).toUpperCase()
        viewPayButtons.setPayTitle(buttonTitle)
        viewPayButtons.setAmount(AppUtils.formatAmount(amount, viewPayButtons.context))
        viewPayButtons.setRoundButtonType(RoundedButton.ButtonType.START)
        viewPayButtons.setIcon(R.drawable.ic_app_payment_card)

        rvDetails.setPadding(
            rvDetails.paddingLeft,
            rvDetails.paddingTop,
            rvDetails.paddingRight,
            resources.getDimensionPixelSize(R.dimen.payment_buttons_height)
        )
    }

    override fun hidePayButtons() {
        viewPayButtons.visibility = View.GONE
        rvDetails.setPadding(rvDetails.paddingLeft, rvDetails.paddingTop, rvDetails.paddingRight, 0)
    }

    override fun showDeleteAction() {
        // This class only ever makes the delete item visible, here, and never hides it again.
        toolbar.menu?.findItem(R.id.action_delete)?.isVisible = true
    }

    override fun showMoveToPaidDialog(tax: Tax) {
        // Each dialog opened this way gets this fragment as its target with its own request code:
        // 100 move to paid, 101 partial pay, 102 partial pay info, 103 status info. Any result
        // that reaches onActivityResult goes to the presenter with its code unchanged.
        activity?.let {
            val fm = it.supportFragmentManager
            val dialog = MoveToPaidTaxDialog.newInstance(tax)
            dialog.setTargetFragment(this, 100)
            dialog.show(fm, null)
        }
    }

    override fun showPartialPayDialog(fullAmount: Long, minAmount: Long) {
        activity?.let {
            val fm = it.supportFragmentManager
            val dialog = PartialTaxPayDialog.Factory.newInstance(fullAmount, minAmount)
            dialog.setTargetFragment(this, 101)
            dialog.show(fm, null)
        }
    }

    override fun showPartialPayInfo() {
        activity?.let {
            val fm = it.supportFragmentManager
            val dialog = PartialTaxPayInfoDialog()
            dialog.setTargetFragment(this, 102)
            dialog.show(fm, null)
        }
    }

    override fun scheduleTooltip(adapterPosition: Int) {
        // Waits for the next global layout of rvDetails, when row views for fresh items exist. It
        // then shows the tooltip once and removes the listener so later layouts do not trigger it
        // again.
        rvDetails.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                showTooltipAtPosition(adapterPosition)
                rvDetails.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun showTooltipAtPosition(adapterPosition: Int) {
        // If the row at adapterPosition has no view holder (for example, it is not laid out) or no
        // ivInfo view, nothing is shown and no dismiss listener is added.
        val holder = rvDetails.findViewHolderForAdapterPosition(adapterPosition)
        holder?.itemView?.findViewById<View>(R.id.ivInfo)?.let {
            with(blPartialPaymentTooltip) {
                // The arrow is aligned to ivInfo and the bubble is placed next to it with a
                // size_xs gap before it becomes visible, so it does not flash at an old position.
                BubbleUtils.alignArrow(blPartialPaymentTooltip, it, arrowPosition = ArrowPosition.TOP)
                BubbleUtils.placeNearAnchor(blPartialPaymentTooltip, it, resources.getDimensionPixelSize(R.dimen.size_xs))
                visibility = View.VISIBLE
            }

            // Скрываем тултип при первом касании списка
            addTooltipDismissListener()
        }
    }

    private fun addTooltipDismissListener() {
        // Works once: on the first touch the list intercepts, it hides the tooltip, removes itself
        // and returns false, so the touch still reaches the list and its rows.
        rvDetails.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (blPartialPaymentTooltip.visibility == View.VISIBLE) {
                    blPartialPaymentTooltip.visibility = View.GONE
                }
                rvDetails.removeOnItemTouchListener(this)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun showLoading() {
        // The loading dialog lives in childFragmentManager; openTaxesMain and showError dismiss it
        // there.
        LoadingDialog.show(childFragmentManager)
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun openTaxesMain() {
        // Dismisses the loading indicator before switching to the main screen with the "tag_taxes"
        // argument.
        LoadingDialog.dismiss(childFragmentManager)
        context?.let {
            startActivity(MainActivity.createIntent(it, "tag_taxes"))
        }
    }

    override fun goBack() {
        // Unlike the other navigation methods, this uses requireActivity, which throws if the
        // fragment is detached.
        requireActivity().onBackPressed()
    }

    override fun showAboutStatus(tax: Tax, status: Tax.Status) {
        activity?.let {
            val fm = it.supportFragmentManager
            val dialog = AboutTaxStatusDialog.newInstance(tax, status)
            dialog.setTargetFragment(this, 103)
            dialog.show(fm, null)
        }
        // The status-hint event is logged with the status value even when the dialog was not shown
        // because the fragment is detached.
        val attributes = mapOf(
            getString(R.string.event_taxes_status_hint_attribute) to status.value
        )
        App.appComponent.eventTrackerProvider.get().logEvent(R.string.event_taxes_status_hint, null, attributes)
    }

    override fun showError(error: Error) {
        LoadingDialog.dismiss(childFragmentManager)
        context?.let { ErrorUtils.showError(it, error) }
    }

    override fun showPayDefectsDialog(messageId: Int) {
        activity?.let {
            b_2(it)
                .H(R.string.pay_defects_dialog_title)
                .z(messageId)
                .F(R.string.pay_defects_dialog_ok) { dialog, _ -> dialog.dismiss() }
                .w(false)
                .a()
                .apply {
                    // Touches outside the window do not close it; only the callback given with
                    // pay_defects_dialog_ok dismisses it.
                    setCanceledOnTouchOutside(false)
                }
                .show()
        }
    }

    override fun showPaidConfirmation(isGooglePay: Boolean) {
        context?.let {
            // Only the callback given with tax_details_paid_now leads to onPayNowClick, carrying
            // the chosen method; both other callbacks lead to onPaySkipClick.
            b_2(it).H(R.string.tax_details_attention_title)
                .z(R.string.tax_details_attention_message)
                .F(R.string.tax_details_paid_now) { _, _ -> presenter.onPayNowClick(isGooglePay) }
                .B(R.string.tax_details_paid_skip) { _, _ -> presenter.onPaySkipClick() }
                .C { _ -> presenter.onPaySkipClick() }
                .a()
                .show()
        }
    }

    override fun showBackToPrepay() {
        // The back-to-prepay button takes the place of the pay buttons, so those are hidden and
        // the list padding is reset.
        btnBackToPrepay.visibility = View.VISIBLE
        hidePayButtons()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for action_delete, marking it handled; other items fall back to the
        // default handling.
        if (item.itemId == R.id.action_delete) {
            presenter.onDeleteClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the toolbar and container to base_white_gray, the unscrolled look;
        // the toolbar is recolored only on the next scroll change.
        context?.let {
            val white = AppUtils.getColorCompat(it, R.color.base_white_gray)
            toolbar.setBackgroundColor(white)
            clContainer.setBackgroundColor(white)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every request code, result code and intent to the presenter without calling
        // super.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object Factory {
        /**
         * Packs taxId, isOpenPartialPayment and prepay (which may be null) under tax_id,
         * is_open_partial_payment and from_prepay. This bundle is what the presenter receives
         * through applyArguments when it is created.
         */
        fun newInstance(taxId: Long, isOpenPartialPayment: Boolean, prepay: Boolean?): TaxDetailsFragment {
            return TaxDetailsFragment().apply {
                arguments = bundleOf(
                    "tax_id" to taxId,
                    "is_open_partial_payment" to isOpenPartialPayment,
                    "from_prepay" to prepay
                )
            }
        }
    }
}
