/*
 * Drives the payment result screen for fines and taxes, showing either final or pending
 * ("pre-success") state. setArguments must run before onFirstViewAttach, which reads the Bundle,
 * starts loading the paid items, sends analytics and purchase counters once, and builds the list.
 * The list the view shows is kept in items: a few top rows, then detailItems, which are appended
 * when the details row is expanded and removed when it is collapsed. The auto-payment list loads
 * separately and may remove the auto-payment offer after the list is shown. The user's email is
 * reloaded on every view attach and can be saved from the screen.
 */
package ru.syredex.android.payment.success

import android.content.Context
import android.os.Bundle
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import app.core.common.domain.autopayment.GetAutoPaymentUseCase
import unnamed.FeatureToggles as FeatureManager
import unnamed.EventTracker as AnalyticsManager
import app.core.common.data.managers.analytics.PurchaseCounters
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.ui.adapter.items.DividerItem
import ru.syredex.android.common.ui.adapter.items.InfoItem
import ru.syredex.android.common.ui.adapter.items.TitleItem
import ru.syredex.android.common.utils.formatAmount
import unnamed.isValidEmail
import ru.syredex.android.common.utils.withDividers
import ru.syredex.android.loading.LoadingSubscriber
import ru.syredex.android.loading.LoadingView2
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.payment.success.adapter.items.AutoPaymentItem
import ru.syredex.android.payment.success.adapter.items.PaymentDetailsItem
import ru.syredex.android.payment.success.adapter.items.SuccessItem
import ru.syredex.android.payment.web.PaymentModel
import ru.syredex.android.profile.transport.policy.add.usecase.UserUseCase
import ru.syredex.android.settings.usecase.SaveEmailUseCase
import ru.syredex.android.taxes.entities.TaxPaymentDescription

class PaymentSuccessPresenterNew(
    private val context: Context,
    private val model: PaymentModel,
    private val analyticsManager: AnalyticsManager,
    private val getUserUseCase: UserUseCase,
    private val saveEmailUseCase: SaveEmailUseCase,
    private val getAutoPaymentUseCase: GetAutoPaymentUseCase,
    private val featureManager: FeatureManager
) : BasePresenter<PaymentSuccessView2>() {
    /**
     * Used only for the date row, so it shows the moment the rows are built, not a time taken from
     * the payment data.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy г.", Locale("RU"))
    /**
     * Exactly what is passed to viewState.setItems; every change to the screen list goes through
     * this list.
     */
    private val items = mutableListOf<Any>()
    /**
     * Filled once by addItems and shown or hidden as one block by expandDetails and
     * collapseDetails.
     */
    private val detailItems = mutableListOf<Any>()
    private lateinit var paymentData: PaymentData
    /**
     * Stays empty until the auto-payment load succeeds, so isAutoPaymentAvailable reports true for
     * eligible payments before that.
     */
    private var autoPayments: List<AutoPayment> = emptyList()
    private lateinit var arguments: Bundle
    private lateinit var transactionId: String
    private var paymentNumberInfo: PaymentNumberInfo? = null
    private var preSuccess = false
    private var paymentType: PaymentMethod? = null
    /**
     * Empty until loadUserEmail succeeds, or when the user has no email.
     */
    private var email: String = ""

    private fun getBackgroundRes() = if (preSuccess) {
        R.drawable.bg_payment_pre_success
    } else {
        R.drawable.bg_payment_success
    }

    private fun getIconRes() = if (preSuccess) {
        R.drawable.ic_payment_pre_success
    } else {
        R.drawable.ic_payment_state_paid
    }

    private fun getTitleRes() = if (preSuccess) {
        R.string.payment_pre_success_title
    } else {
        R.string.payment_success_status_paid
    }

    private fun getToTitleRes() = if (paymentData.type == DebtType.TAX) {
        R.string.payment_success_to_taxes
    } else {
        R.string.payment_success_to_fines
    }

    private fun getScreenEventRes() = if (preSuccess) {
        R.string.event_payment_pre_success_screen
    } else {
        R.string.event_payment_success_screen
    }

    private fun getAnalyticsEventRes() = if (paymentType == PaymentMethod.CARD) {
        R.string.event_payment_success_card
    } else {
        R.string.event_payment_success_gpay
    }

    private fun getDimensionSize(res: Int) = context.resources.getDimensionPixelSize(res)

    /**
     * Both toggles must be on for the offer, while loadSuccessItems checks only 183 before loading
     * auto-payments.
     */
    private fun hasAutoPaymentFeatures() =
        featureManager.isEnabled(183) &&
                featureManager.isEnabled(252)

    /**
     * All conditions must hold: no existing auto-payments, a fine rather than a tax, no fee
     * included, and payment by card.
     */
    private fun isAutoPaymentAvailable() =
        hasAutoPaymentFeatures() && autoPayments.isEmpty() &&
                paymentData.type == DebtType.FINE &&
                !paymentData.feeIncluded &&
                paymentType == PaymentMethod.CARD

    /**
     * buildDetailItems returns one or two rows, so only these sizes are handled and any other size
     * leaves the layout unchanged.
     */
    private fun updateBottomSheetPeek(infoSize: Int) {
        when (infoSize) {
            1 -> {
                viewState.setPeekHeight(getDimensionSize(R.dimen.payment_info_bottom_sheet_one_item_peek_height))
                if (preSuccess) {
                    viewState.setButtonMarginBottom(R.dimen.payment_success_button_send_hidden_margin_bottom)
                } else {
                    viewState.setButtonMarginBottom(R.dimen.payment_success_button_send_margin_bottom_one_item)
                }
            }
            2 -> {
                viewState.setPeekHeight(getDimensionSize(R.dimen.payment_info_bottom_sheet_two_items_peek_height))
                viewState.setButtonMarginBottom(R.dimen.payment_success_button_send_margin_bottom)
            }
        }
    }

    /**
     * Picks the plural title when more than one object was paid. For example, 3 fines give the
     * fines title and 1 tax gives the single tax title. Any type other than FINE uses the tax
     * strings.
     */
    private fun addListTitle(itemList: MutableList<Any>, listCount: Int) {
        val title = context.getString(
            when (paymentData.type == DebtType.FINE) {
                true -> when (listCount > 1) {
                    true -> R.string.payment_success_fines_title
                    false -> R.string.payment_success_fine_title
                }
                false -> when (listCount > 1) {
                    true -> R.string.payment_success_taxes_title
                    false -> R.string.payment_success_tax_title
                }
            }
        )
        itemList.add(TitleItem(title))
    }

    private fun addInfoTitle(itemList: MutableList<Any>) {
        val title = context.getString(R.string.payment_success_info_title)
        itemList.add(TitleItem(title))
    }

    /**
     * The offer appears only for a final success. The details toggle row is always the last row,
     * so the result has one or two rows.
     */
    private fun buildDetailItems(): MutableList<Any> {
        val result = mutableListOf<Any>()

        if (!preSuccess && isAutoPaymentAvailable()) {
            result.add(
                AutoPaymentItem(
                    context.getString(R.string.payment_add_auto_payment)
                )
            )
        }

        result.add(
            PaymentDetailsItem(
                context.getString(R.string.payment_details)
            )
        )

        return result
    }

    private fun buildDetailRows(): List<InfoItem> {
        // The amount row excludes the fee. For example, amount 1050 with fee 50 gives rows of
        // 1000, 50 and a total of 1050.
        val amount = paymentData.amount - paymentData.feeAmount
        val rowItems = mutableListOf<InfoItem>()

        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_transaction_title),
                transactionId
            )
        )
        // The status value is colored green for both the pending and the final state.
        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_status_title),
                if (preSuccess) context.getString(R.string.payment_pre_success_status_in_progress) else context.getString(
                    R.string.payment_success_status_done
                ),
                R.color.base_green
            )
        )
        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_date_title),
                dateFormat.format(System.currentTimeMillis())
            )
        )
        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_amount_title),
                formatAmount(amount, context)
            )
        )
        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_fee_amount_title),
                formatAmount(paymentData.feeAmount, context)
            )
        )
        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_total_amount_title),
                formatAmount(paymentData.amount, context)
            )
        )
        rowItems.add(
            InfoItem(
                context.getString(R.string.payment_success_recipient_title),
                context.getString(R.string.payment_success_recipient_subtitle)
            )
        )

        return rowItems
    }

    /**
     * The order is a plural-aware title, the paid objects separated by dividers, the info title,
     * then the detail rows separated by dividers.
     */
    private fun addItems(successObjects: List<SuccessItem>) {
        addListTitle(detailItems, successObjects.size)

        detailItems.addAll(successObjects.withDividers(DividerItem()))

        addInfoTitle(detailItems)

        val rows = buildDetailRows()
        detailItems.addAll(rows.withDividers(DividerItem()))
    }

    /**
     * The item's own isExpanded flag decides the direction, so each click alternates between
     * expand and collapse.
     */
    private fun onDetailClick(item: PaymentDetailsItem) {
        if (item.isExpanded) {
            collapseDetails(item)
            viewState.onDetailsCollapsed()
        } else {
            expandDetails(item)
            viewState.onDetailsExpanded()
        }
    }

    private fun expandDetails(item: PaymentDetailsItem) {
        item.isExpanded = true
        items.addAll(detailItems)
        viewState.setItems(items)
    }

    private fun collapseDetails(item: PaymentDetailsItem) {
        item.isExpanded = false
        items.removeAll(detailItems)
        viewState.setItems(items)
    }

    private fun sendOpenAnalytics() {
        analyticsManager.sendEvent(
            getScreenEventRes(),
            paymentData,
            transactionId
        )
        if (!preSuccess) {
            analyticsManager.sendEvent(
                getAnalyticsEventRes(),
                paymentData,
                transactionId
            )
        }
    }

    private fun sendPurchaseStatistics() {
        // Divides the amount by 100 and rounds half-up to 2 decimals. For example, 123456 becomes
        // 1234.56. The same value goes to the purchase event and to the amount counters.
        val totalValue = BigDecimal(paymentData.amount)
            .divide(BigDecimal(100))
            .setScale(2, RoundingMode.HALF_UP)
        val source = if (paymentData.type == DebtType.TAX) {
            AnalyticsManager.Source.TAXES
        } else {
            AnalyticsManager.Source.FINES
        }

        analyticsManager.sendPurchase(totalValue, source)

        // Increments the overall purchase count, the per-type count, the overall amount sum and
        // the per-type amount sum. It runs once per presenter from onFirstViewAttach.
        PurchaseCounters.increase("purchasecounter", 1.0)
        val isTax = paymentData.type == DebtType.TAX
        PurchaseCounters.increase(if (isTax) "taxespaidcounter" else "finespaidcounter", 1.0)
        PurchaseCounters.increase("paymentamountcounter", totalValue.toDouble())
        PurchaseCounters.increase(if (isTax) "taxespaidamount" else "finespaidamount", totalValue.toDouble())
    }

    /**
     * When the description is null, nothing is shown.
     */
    private fun showTaxDescription(taxDescription: TaxPaymentDescription?) {
        taxDescription?.let {
            viewState.showTaxDescription(
                it.title,
                it.subtitle,
                it.amount
            )
        }
    }

    private fun showSuccess(
        successObjects: List<SuccessItem>,
        taxDescription: TaxPaymentDescription?
    ) {
        viewState.setBackground(getBackgroundRes())
        viewState.setIcon(getIconRes())
        viewState.setTitle(getTitleRes())
        viewState.setAmount(formatAmount(paymentData.amount, context))
        viewState.setTransactionId(transactionId)
        showTaxDescription(taxDescription)
        if (preSuccess) {
            viewState.showPreSuccessLabel()
        }

        // The bottom sheet peek height is taken from the number of top rows. Zero-size dividers
        // separate those rows, and the hidden details follow only after expansion.
        val detailsItems = buildDetailItems()
        updateBottomSheetPeek(detailsItems.size)
        items.addAll(detailsItems.withDividers(DividerItem(R.dimen.size_zero)))

        addItems(successObjects)

        viewState.setItems(items)
    }

    /**
     * Requires setArguments first, otherwise the lateinit arguments throws. Missing payment data
     * or transaction ID throws IllegalArgumentException. Statistics and analytics are sent right
     * away, without waiting for the list to load.
     */
    override fun onFirstViewAttach() {
        paymentData = arguments.getParcelable("extra_payment_data")
            ?: throw IllegalArgumentException()
        transactionId = arguments.getString("extra_payment_transaction_id")
            ?: throw IllegalArgumentException()
        paymentNumberInfo =
            arguments.getParcelable("extra_payment_number_info")
        preSuccess = arguments.getBoolean("extra_payment_pre_success")
        paymentType = arguments.getParcelable("extra_payment_type")

        loadSuccessItems()
        viewState.setToTitle(getToTitleRes())
        sendPurchaseStatistics()
        sendOpenAnalytics()
    }

    /**
     * Reloads the email on every attach, so a recreated view gets a fresh value.
     */
    override fun attachView(view: PaymentSuccessView2) {
        super.attachView(view)
        loadUserEmail()
    }

    private fun loadSuccessItems() {
        // Runs independently of the list load. If it finishes first, removeAutoPaymentOffer finds
        // no offer, and showSuccess later applies the loaded list through isAutoPaymentAvailable.
        // If it finishes later, the offer is removed from the shown list.
        if (featureManager.isEnabled(183)) {
            getAutoPaymentUseCase.interact {
                onLoading(false)
                onSuccess(false) {
                    autoPayments = it
                    if (!isAutoPaymentAvailable()) {
                        removeAutoPaymentOffer()
                    }
                }
            }
        }
        val single: Single<ListData> = model
            .getSuccessPaymentList(
                paymentData.type,
                paymentData.fineIds,
                paymentData.orderIds,
                paymentData.taxIds
            )
            .flatMap { successObjects ->
                when (paymentData.taxIds.isNotEmpty()) {
                    false -> Single.just(
                        ListData(
                            successObjects,
                            null
                        )
                    )
                    true -> model.getTaxPaymentDescription(paymentData.taxIds[0])
                        .map { ListData(successObjects, it) }
                        .onErrorReturn { ListData(successObjects, null) }
                }
            }
        // The view must also implement LoadingView2, or this cast fails when the subscriber uses
        // it.
        execute(single, object : LoadingSubscriber<ListData>({ viewState as LoadingView2 }) {
            override fun onSuccess(result: ListData) {
                showSuccess(result.successObjects, result.taxPaymentDescription)
            }
        })
    }

    /**
     * Removes the offer and the divider right after it, if there is one. For example, [offer,
     * divider, details] becomes [details], and the peek is then reset for a single top row.
     */
    private fun removeAutoPaymentOffer() {
        val index = items.indexOfFirst { it is AutoPaymentItem }
        if (index < 0) return
        items.removeAt(index)
        if (index < items.size && items[index] is DividerItem) {
            items.removeAt(index)
        }
        updateBottomSheetPeek(1)
        viewState.setItems(items)
    }

    /**
     * Errors are not shown to the user, and email keeps its previous value.
     */
    private fun loadUserEmail() {
        getUserUseCase.interact {
            onLoading(false)
            onError(false)
            onSuccess(false) {
                email = it.email ?: ""
            }
        }
    }

    /**
     * Other item types are ignored.
     */
    fun onItemClick(item: Any, params: Bundle) {
        when (item) {
            is AutoPaymentItem -> viewState.openAutoPaymentSetup()
            is PaymentDetailsItem -> onDetailClick(item)
        }
    }

    /**
     * With no number info in the arguments, the view shows its default info for the debt type.
     */
    fun updateOrderInfo() {
        if (paymentNumberInfo == null) {
            viewState.showDefaultOrderInfo(paymentData.type)
        } else {
            viewState.showOrderInfo(paymentNumberInfo!!, paymentData.type)
        }
    }

    fun updateEmail() {
        viewState.setEmail(email)
    }

    /**
     * An invalid address shows an error and never calls the use case. A successful save does not
     * update the email field, so updateEmail still returns the loaded value.
     */
    fun saveEmail(email: String) {
        if (isValidEmail(email)) {
            viewState.showEmailLoading()
            viewState.hideEmailError()
            saveEmailUseCase.interact(email) {
                onSuccess {
                    viewState.showEmailSaved()
                }
            }
        } else {
            viewState.showEmailError(R.string.settings_email_invalid)
        }
    }

    fun setArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    /**
     * Carries the paid objects together with an optional tax description from the loading chain to
     * showSuccess.
     */
    private data class ListData(
        val successObjects: List<SuccessItem>,
        val taxPaymentDescription: TaxPaymentDescription? = null
    )

    companion object
}
