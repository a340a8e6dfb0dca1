/*
 * Runs the prepay screen as the Moxy view of PrepayPresenter. The presenter is built from
 * App.component and fed the launching intent's extras; it then drives the screen through the
 * PrepayView callbacks here. Those callbacks swap the RecyclerView item list, show loading, error
 * and info dialogs, show tooltips and switch between the card and Google Pay buttons. User taps,
 * dialog buttons and Google Pay results go back to the presenter. The companion functions build
 * the launch intents whose extras the presenter reads.
 */
package ru.syredex.android.prepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.ui.widget.GooglePayButton
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.common.utils.attachBubble
import ru.syredex.android.common.utils.setUpActivity
import unnamed.getColorCompat
import unnamed.getDrawableCompat
import unnamed.getErrorMessage
import unnamed.hideSoftKeyboard
import unnamed.showToastMessage
import ru.syredex.android.feed.tooltip.Tooltip
import ru.syredex.android.feed.tooltip.TooltipItem
import ru.syredex.android.fines.FineType
import ru.syredex.android.fines.details.FineDetailsActivity
import ru.syredex.android.fines.pager.FineTabItem
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.find.PayByOrderFindActivity
import ru.syredex.android.payment.PaymentActivity
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.payment.entities.PaymentParams
import ru.syredex.android.prepay.adapter.PrepayAdapter
import ru.syredex.android.prepay.dialog.AboutAccompanimentDialog
import ru.syredex.android.prepay.dialog.AboutSaveCardDialog
import ru.syredex.android.prepay.entity.PaymentInfoResponse
import ru.syredex.android.prepay.paymethod.SelectPayMethodDialog
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.taxes.details.TaxDetailsActivity

class PrepayActivity : MvpAppCompatActivity(R.layout.activity_prepay), PrepayView,
    SelectPayMethodDialog.PaymentMethodListener {

    /**
     * The factory block runs when moxyPresenter creates the presenter, so initFromPayload gets
     * intent.extras once, before any view callback uses the presenter.
     */
    private val presenter: PrepayPresenter by moxyPresenter {
        App.component.prepayPresenter().apply {
            initFromPayload(intent.extras)
        }
    }
    /**
     * This and the other lateinit views are assigned in onCreate, and reading any of them before
     * that throws.
     */
    private lateinit var adapter: PrepayAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var cardPayButton: RoundedButton
    private lateinit var toolbar: Toolbar
    private lateinit var googlePayButton: GooglePayButton

    /**
     * Area where the user can choose another pay method
     */
    private lateinit var selectPayMethodLayout: LinearLayout
    private lateinit var selectedPayMethodTitle: AppCompatTextView
    private lateinit var selectedPayMethodText: AppCompatTextView

    private lateinit var saveCardLayout: ConstraintLayout
    private lateinit var saveCardCheckBox: AppCompatCheckBox
    private lateinit var saveCardInfoIcon: View
    private lateinit var highlightView: View
    private lateinit var clickableMask: FrameLayout

    /**
     * Read from resources on every access and shared by both tooltip highlights, so the two
     * highlights always use the same corner radius.
     */
    private val tooltipRadius: Float
        get() = resources.getInteger(R.integer.tooltip_highlight_radius).toFloat()

    private var tooltip: Tooltip? = null

    // Feature flags that switch to the prepay loading dialog
    private val loadingNewEnabled: Boolean
        get() = App.component.features().isEnabled(192) || App.component.features().isEnabled(199)

    /**
     * The adapter's list is replaced before the position and count are passed on, so the adapter
     * already holds the new items when it is notified; insertItems, removeItem, removeItems and
     * replaceItems follow the same order.
     */
    override fun changeItems(items: List<Any>, position: Int, count: Int) {
        adapter.items = items
        adapter.m(position, count)
    }

    override fun closeScreen() {
        // The screen is finished first and the soft keyboard is hidden afterwards, within the same
        // call.
        finish()
        hideSoftKeyboard()
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun hideLoading() {
        val manager = supportFragmentManager
        if (loadingNewEnabled) PrepayLoadingDialog.dismiss(manager) else LoadingDialog.dismiss(manager)
    }

    /**
     * The mask is hidden even when no tooltip exists. The tooltip reference is kept after
     * dismissing it.
     */
    override fun hideTooltip() {
        tooltip?.dismiss()
        clickableMask.visibility = View.GONE
    }

    override fun insertItems(items: List<Any>, position: Int, count: Int) {
        adapter.items = items
        adapter.o(position, count)
    }

    override fun openFineDetails(id: Long, type: FineType) {
        startActivity(
            FineDetailsActivity.createIntent(context = this, fineId = id, fineType = type, fromPrepay = true)
        )
    }

    override fun openGooglePayPayment(paymentData: PaymentParams, number: PaymentNumberInfo?) {
        startActivity(
            PaymentActivity.createIntent(
                this,
                paymentData,
                number,
                PaymentActivity.PaymentType.PAYMENT_TYPE_GOOGLE_PAY
            )
        )
    }

    override fun openPayByOrder(number: PaymentNumberInfo) {
        startActivity(PayByOrderFindActivity.createIntent(this, number))
        finish()
    }

    override fun openTaxDetails(id: Long) {
        startActivity(TaxDetailsActivity.createIntent(context = this, taxId = id, fromPrepay = true))
    }

    override fun openWebPayment(paymentData: PaymentParams, number: PaymentNumberInfo?) {
        startActivity(
            PaymentActivity.createIntent(
                this,
                paymentData,
                number,
                PaymentActivity.PaymentType.PAYMENT_TYPE_WEB
            )
        )
    }

    override fun removeItem(items: List<Any>, position: Int) {
        adapter.items = items
        adapter.k(position)
    }

    override fun removeItems(items: List<Any>, position: Int, count: Int) {
        adapter.items = items
        adapter.p(position, count)
    }

    override fun replaceItems(items: List<Any>) {
        adapter.items = items
        adapter.j()
    }

    override fun requestGooglePayLoad(price: String, paymentData: Task<PaymentData>) {
        // The request code 323 must match the branch in onActivityResult, or the Google Pay result
        // is ignored; price is not used here.
        AutoResolveHelper.resolveTask(paymentData, this, 323)
    }

    override fun scrollToPosition(position: Int) {
        recyclerView.t1(position)
        hideSoftKeyboard()
    }

    override fun setItemAnimationsEnabled(isEnable: Boolean) {
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = isEnable
    }

    override fun setToolbarTitle(titleResId: Int) {
        toolbar.setTitle(titleResId)
    }

    override fun showAboutAccompaniment() {
        AboutAccompanimentDialog().show(supportFragmentManager, null)
    }

    override fun showAboutCommission(description: String) {
        AboutDialog.newInstance(AboutDialog.AboutType.PREPAY_COMMISSION_DESCRIPTION, description)
            .show(supportFragmentManager, null)
    }

    override fun showAboutSaveCard() {
        AboutSaveCardDialog().show(supportFragmentManager, null)
    }

    override fun showAvailableCaution(number: String) {
        val dialog = c.a.a.e.t.b_2(this)
            .H(R.string.prepay_attention)
            .A(getString(R.string.prepay_available_caution, number))
            .F(R.string.app_ok, null)
            .a()
        // Turned off so that a tap outside the dialog cannot close it; the other dialogs here do
        // the same, which leaves their buttons as the way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun showDebtTooltip(position: Int, debtType: DebtType) {
        // doOnLayout defers the lookup until the list is laid out, so the item view at position
        // can be found. If createDebtTooltip returns null, no tooltip is shown and the field is
        // left as it was.
        recyclerView.doOnLayout {
            createDebtTooltip(position, debtType)?.let { tip ->
                Tooltip.Builder(this)
                    .addItem(tip)
                    .setBackgroundRes(R.color.base_black_transparent)
                    .setDuration(300)
                    .build()
                    .apply { show() }
                    .also { tooltip = it }
            }
        }
    }

    override fun showDefectsError(message: String) {
        val dialog = c.a.a.e.t.b_2(this)
            .H(R.string.app_error)
            .A(message)
            .F(R.string.pay_defects_dialog_ok) { dialog, _ ->
                dialog.dismiss()
                // The OK button closes both the dialog and the whole screen.
                finish()
            }
            .w(false)
            .a()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun showDelayedTooltips() {
        // The tooltip is built 10 ms later on the main thread. The highlight then takes
        // highlightView's measured height and width at that moment.
        Handler(Looper.getMainLooper()).postDelayed({
            val highlight = c.d.a.d.b_2(
                highlightView.height.toFloat(),
                highlightView.width.toFloat(),
                tooltipRadius,
                0L
            )
            // Assigning the field replaces any earlier tooltip reference, so hideTooltip only
            // dismisses the latest one.
            tooltip = Tooltip.Builder(this)
                .setItems(listOf(TooltipItem.Builder()
                    .setTarget(highlightView)
                    .setHighlight(highlight)
                    .setPosition(1)
                    .setContentView(
                        layoutInflater.inflate(R.layout.tooltip_prepay_save_card, FrameLayout(this))
                        .apply {
                            // A tap on the content root, on the close icon or on the OK button all
                            // end in presenter.onTooltipClosed, so each of them closes the tooltip
                            // the same way.
                            setOnClickListener {
                                presenter.onTooltipClosed()
                            }
                            val bubble = findViewById<BubbleLayout>(R.id.bbTip)
                            bubble.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                                presenter.onTooltipClosed()
                            }
                            bubble.findViewById<View>(R.id.btnOk).setOnClickListener {
                                presenter.onTooltipClosed()
                            }
                            bubble.attachBubble(
                                target = highlightView,
                                padding = this@PrepayActivity.resources.getDimensionPixelSize(R.dimen.size_xxl)
                            )
                            // The arrow points down, toward highlightView, because the bubble is
                            // attached to that view with a size_xxl padding.
                            bubble.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
                            bubble.visibility = View.VISIBLE
                        }
                    )
                    .build()
                ))
                .setBackgroundRes(R.color.base_black_transparent)
                .setDuration(0)
                .setInterpolator(DecelerateInterpolator(2f))
                .build()
            tooltip?.show()
        }, 10)

    }

    /**
     * Unlike showWarning, confirming this dialog is reported to the presenter through
     * onErrorDialogClosed; showErrorResource does the same for a string resource.
     */
    override fun showErrorMessage(message: String) {
        val dialog = c.a.a.e.t.b_2(this)
            .H(R.string.app_error)
            .A(message)
            .F(R.string.app_ok) { _, _ -> presenter.onErrorDialogClosed() }
            .w(false)
            .a()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun showErrorResource(errorResId: Int) {
        val dialog = c.a.a.e.t.b_2(this)
            .H(R.string.app_error)
            .z(errorResId)
            .F(R.string.app_ok) { _, _ -> presenter.onErrorDialogClosed() }
            .w(false)
            .a()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun showLoading() {
        val manager = supportFragmentManager
        if (loadingNewEnabled) PrepayLoadingDialog.show(manager) else LoadingDialog.show(manager)
    }

    override fun showPayMethodSelector(
        debtType: DebtType,
        paymentSystem: String,
        paymentTypes: List<PaymentMethod>
    ) {
        SelectPayMethodDialog
            .newInstance(debtType, paymentSystem, paymentTypes)
            .apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetTransparentDialogTheme)
            }
            .show(supportFragmentManager, null)
    }

    /**
     * The OK button replays the click on the same position with "is_from_dialog" set to true, so
     * the presenter can tell the repeat from the first tap. The second button only closes the
     * dialog.
     */
    override fun showPenaltyDialog(position: Int) {
        val dialog = c.a.a.e.t.b_2(this)
            .H(R.string.prepay_attention)
            .z(R.string.prepay_penalty_caution)
            .F(R.string.prepay_pay_now) { _, _ ->
                presenter.clickItem(position, bundleOf("is_from_dialog" to true))
            }
            .B(R.string.prepay_pay_after, null)
            .a()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * With a non-null payMethod, the text is set, the given icon goes at the start with a down
     * arrow at the end, and the title turns gray. With null, the text stays as it was and only the
     * title turns red. The selector area is made visible in both cases.
     */
    override fun showSelectedPayMethod(payMethod: String?, icon: Int?) {
        payMethod?.let {
            selectedPayMethodText.text = it
            selectedPayMethodText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon?.let { iconRes -> getDrawableCompat(iconRes) },
                null,
                getDrawableCompat(R.drawable.ic_arrow_down),
                null
            )
            selectedPayMethodTitle.setTextColor(getColorCompat(R.color.base_gray))
        } ?: run {
            selectedPayMethodTitle.setTextColor(getColorCompat(R.color.base_red))
        }

        selectPayMethodLayout.visibility = View.VISIBLE
    }

    override fun showTrustDialog() {
        TrustDialog().show(supportFragmentManager, null)
    }

    override fun showWarning(message: Int) {
        val dialog = c.a.a.e.t.b_2(this)
            .H(R.string.prepay_warning_title)
            .z(message)
            .F(R.string.app_ok) { dialog, _ -> dialog.dismiss() }
            .w(false)
            .a()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun startFromPayload(payload: Bundle) {
        showToastMessage(payload.getErrorMessage(this))
    }

    override fun updatePaymentButtons(
        currentType: PaymentMethod,
        paymentTypes: PaymentTypesModel.PaymentTypes,
        saveCardData: PrepayPresenter.SaveCardData
    ) {
        // A button stays visible even when its method is missing from paymentTypes.available;
        // setActive gets false instead. A current type other than CARD or GOOGLEPAY leaves both
        // buttons as they were.
        when (currentType) {
            PaymentMethod.CARD -> {
                cardPayButton.setActive(PaymentMethod.CARD in paymentTypes.available)
                cardPayButton.setBackgroundTint(R.color.button_payment)
                cardPayButton.setErrorText(R.string.pay_button_view_google_pay_not_available)

                cardPayButton.visibility = View.VISIBLE
                googlePayButton.visibility = View.GONE
            }
            PaymentMethod.GOOGLEPAY -> {
                googlePayButton.setActive(PaymentMethod.GOOGLEPAY in paymentTypes.available)
                googlePayButton.visibility = View.VISIBLE

                cardPayButton.visibility = View.GONE
            }
            else -> Unit
        }

        // Setting isChecked here also reaches onSaveCardChecked through the listener from
        // setupClickListeners whenever the value actually changes.
        saveCardLayout.visibility = if (!saveCardData.isVisible) View.GONE else View.VISIBLE
        saveCardCheckBox.isChecked = saveCardData.isChecked
    }

    override fun onPayMethodSelected(paymentMethod: PrepayPresenter.PayMethod, transactionId: String?) {
        presenter.onPayMethodSelected(paymentMethod, transactionId)
    }

    override fun setupClickListeners() {
        // Both pay buttons share one listener, so the presenter gets the same onPayByCardClick
        // call whichever one is tapped.
        val payButtonClickListener = View.OnClickListener { presenter.onPayByCardClick() }
        cardPayButton.setOnClickListener(payButtonClickListener)
        googlePayButton.setOnClickListener(payButtonClickListener)
        saveCardCheckBox.setOnCheckedChangeListener { _, checked ->
            presenter.onSaveCardChecked(checked)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For a successful result, the PaymentData JSON goes to the presenter as the token,
            // and missing payment data counts as a failure. A null intent returns without telling
            // the presenter anything.
            323 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    data ?: return
                    val paymentData = PaymentData.getFromIntent(data)
                    val token = paymentData?.toJson()
                    if (token != null) presenter.onGooglePayTokenReceived(token)
                    else presenter.onGooglePayFailed()
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    data ?: return
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    // On RESULT_ERROR, the presenter is told only when the status equals Status.c,
                    // but the status is logged for every error that comes with data. Other result
                    // codes fall through to the empty branch.
                    if (status != null && status == Status.c) presenter.onGooglePayFailed()
                    Log.e("GOOGLE PAY", "Load payment data has failed with status: $status")
                }
                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen by itself; the presenter decides,
        // as it does for the toolbar navigation icon.
        presenter.onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()

        toolbar = findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationOnClickListener { presenter.onBackClick() }
        }

        // The bound reference presenter::clickItem reads the presenter here, which creates it if
        // needed. The adapter gets an empty list before it is attached to the RecyclerView.
        adapter = PrepayAdapter(presenter::clickItem)
        adapter.items = emptyList()
        recyclerView = findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(this@PrepayActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@PrepayActivity.adapter
        }

        clickableMask = findViewById(R.id.clickableMask)
        selectPayMethodLayout = findViewById(R.id.llSelectPayMethod)
        selectedPayMethodText = findViewById(R.id.tvSelectedPayMethod)
        selectedPayMethodTitle = findViewById(R.id.tvSelectedPayMethodTitle)
        cardPayButton = findViewById(R.id.btnCardPayWithRecurring)
        googlePayButton = findViewById(R.id.btnGooglePayWithRecurring)
        selectedPayMethodText.setOnClickListener { presenter.onSelectPayMethodClick() }

        saveCardLayout = findViewById(R.id.clSaveCard)
        saveCardCheckBox = findViewById(R.id.cbSaveCard)
        saveCardInfoIcon = findViewById(R.id.ivSaveCardInfo)
        highlightView = findViewById(R.id.viewHighlight)
        saveCardInfoIcon.setOnClickListener { presenter.onSaveCardInfoClick() }
    }

    private fun createDebtTooltip(position: Int, debtType: DebtType): TooltipItem? {
        // Each step is null-safe. When no item view with viewHighlight is found, builder stays
        // null, the mask stays hidden and null is returned, though the layout is still inflated.
        val itemHighlight = recyclerView.Y(position)?.itemView?.findViewById<View>(R.id.viewHighlight)
        val builder = itemHighlight?.let {
            // The highlight is sized to the item's highlight view, for example 48 by 320 px for a
            // view of that height and width, with tooltipRadius corners.
            val highlight = c.d.a.d.b_2(
                it.height.toFloat(),
                it.width.toFloat(),
                tooltipRadius,
                0L
            )
            TooltipItem.Builder()
                .setTarget(it)
                .setHighlight(highlight)
        }
        // The mask is shown only when a target was found, and hideTooltip hides it again.
        if (itemHighlight != null) clickableMask.visibility = View.VISIBLE
        val tooltipLayout = layoutInflater
            .inflate(R.layout.tooltip_prepay_clickable_title, FrameLayout(this))
        val bubble = tooltipLayout.findViewById<BubbleLayout>(R.id.bbTip)
        if (itemHighlight != null) {
            bubble.attachBubble(
                target = itemHighlight,
                padding = bubble.resources.getDimensionPixelSize(R.dimen.size_xs)
            )
        }
        // The arrow points up, toward the list item, when the bubble is attached to the item with
        // a size_xs padding.
        bubble.setArrowDirection(ArrowDirection.TOP_CENTER)

        bubble.bindTooltipText(debtType)
        bubble.findViewById<Button>(R.id.btnOk).setOnClickListener {
            presenter.onTooltipClosed()
        }
        bubble.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            presenter.onTooltipClosed()
        }
        // Position and content are set only on a non-null builder, so build runs only when a
        // target was found.
        builder?.setPosition(2)?.setContentView(tooltipLayout)
        return builder?.build()
    }

    private fun BubbleLayout.bindTooltipText(type: DebtType) {
        // The when has branches for FINE and TAX only, with no else branch.
        val (titleRes, textRes) = when (type) {
            DebtType.FINE -> {
                R.string.prepay_tooltip_clickable_fine_title to R.string.prepay_tooltip_clickable_fine_text
            }
            DebtType.TAX -> {
                R.string.prepay_tooltip_clickable_tax_title to R.string.prepay_tooltip_clickable_tax_text
            }
        }
        findViewById<TextView>(R.id.tvTitle).setText(titleRes)
        findViewById<TextView>(R.id.tvText).setText(textRes)
    }

    companion object {

        /**
         * Every extra written here reaches the presenter through initFromPayload in the
         * moxyPresenter block. The id lists become LongArrays, so an empty list gives an empty
         * array rather than a missing extra.
         */
        fun createIntent(
            context: Context,
            debtType: DebtType,
            fineIds: List<Long> = emptyList(),
            orderIds: List<Long> = emptyList(),
            taxIds: List<Long> = emptyList(),
            uinInfo: PaymentNumberInfo? = null,
            notificationId: Int = -1,
            trackingId: String = "",
            @StringRes from: Int,
            @StringRes clickEvent: Int,
            payment: Boolean = false,
            ipTaxesFssp: Boolean = false,
            loadFromNetwork: Boolean = false,
            partialAmount: Long? = null,
            taxDocument: Tax.Document? = null,
            payAllTaxes: Boolean = false,
            transportPassport: String? = null,
            fineInfoResponse: PaymentInfoResponse? = null
        ): Intent {
            fineIds.size
            return Intent(context, PrepayActivity::class.java).also { intent ->
                intent.putExtra("extra_payment_ids", fineIds.toLongArray())
                intent.putExtra("extra_order_ids", orderIds.toLongArray())
                intent.putExtra("extra_tax_ids", taxIds.toLongArray())
                // The cast picks the Parcelable overload of putExtra for debtType.
                intent.putExtra("extra_type", debtType as Parcelable)
                intent.putExtra("extra_from", from)
                // Intents from this function always carry false for this key.
                intent.putExtra("extra_zero_fee", false)
                intent.putExtra("extra_click_event", clickEvent)
                intent.putExtra("extra_uin_info", uinInfo)
                intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                intent.putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
                intent.putExtra("extra_payment", payment)
                intent.putExtra("extra_tax_ip_fssp", ipTaxesFssp)
                intent.putExtra("extra_load_from_network", loadFromNetwork)
                intent.putExtra("extra_partial_amount", partialAmount)
                intent.putExtra("extra_fine_transport_sts", transportPassport)
                intent.putExtra("extra_tax_document", taxDocument)
                intent.putExtra("extra_pay_all_taxes", payAllTaxes)
                intent.putExtra("extra_fine_info_response", fineInfoResponse)
            }
        }

        /**
         * Always opens the screen for fines, with extra_from fixed to the fines list event.
         * payment chooses the click event: true gives the gpay event and false the card event. No
         * tax ids, notification data or partial amount are written here.
         */
        fun createDocumentIntent(
            context: Context,
            fineIds: List<Long>,
            orderIds: List<Long>,
            payment: Boolean,
            documentType: FineTabItem.DocumentType,
            documentNumber: String?,
            documentId: Long?
        ) = Intent(context, PrepayActivity::class.java).also { intent ->
            intent.putExtra("extra_payment_ids", fineIds.toLongArray())
            intent.putExtra("extra_order_ids", orderIds.toLongArray())
            intent.putExtra("extra_type", DebtType.FINE as Parcelable)
            intent.putExtra("extra_from", R.string.event_fines_list_screen)
            intent.putExtra(
                "extra_click_event",
                if (payment) R.string.event_gpay_click else R.string.event_card_click
            )
            intent.putExtra("extra_payment", payment)
            intent.putExtra("extra_document_type", documentType as Parcelable)
            intent.putExtra("extra_document_number", documentNumber)
            intent.putExtra("extra_document_id", documentId)
        }

    }
}
