/*
 * Extension functions that give TaxDetailsPresenter the entry points its screen and
 * LoadTaxCoroutine call, mostly by forwarding to the presenter's own members. Several click
 * handlers read selectedTax and do nothing when no tax is loaded. Section toggles flip presenter
 * flags and call showItems again. Incorrect-data reports and the move-to-paid result reload the
 * tax: loadTaxDetails is launched in presenterScope with args.taxId.
 */
package ru.syredex.android.taxes.details

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter
import unnamed.AdditionalDetailsToggleItem
import unnamed.PayButtonItem
import unnamed.PaymentMethod
import unnamed.SectionHeaderItem
import unnamed.TaxLoader
import unnamed.TaxStatusItem
import unnamed.TaxValidator
import unnamed.flatMapSuspend
import unnamed.getPaymentId
import unnamed.isUnitedPayment

// What the details screen (unnamed.TaxDetailsFragment) and LoadTaxCoroutine ask of TaxDetailsPresenter.

suspend fun CoroutineScope.loadTaxDetails(presenter: TaxDetailsPresenter, taxId: Long) = LoadTaxCoroutine(presenter, taxId)(this)

val TaxDetailsPresenter.taxInfo get() = selectedTax
/**
 * A new WidgetsUseCase is built on every read of this property.
 */
val TaxDetailsPresenter.widgetsUseCase get() = unnamed.WidgetsUseCase(database)
val TaxDetailsPresenter.analyticsManager get() = analytics

fun TaxDetailsPresenter.getAnalyticsParams(tax: TaxLoader.TaxInfo) = buildAnalyticsParams(tax)

fun TaxDetailsPresenter.isPaymentAvailable(): Boolean {
    val info = selectedTax ?: return false
    // Only null falls through the Elvis chain: a non-null tax that is not payable gives false
    // without checking taxUnited. A null selectedTax gives false.
    return info.tax?.let(TaxValidator::isPayable) ?: info.taxUnited?.let(TaxValidator::isPayable) ?: false
}

/** The pay buttons: the methods the payment types offer, for the tax's amount. */
suspend fun TaxDetailsPresenter.loadPaymentTypes(taxInfo: TaxLoader.TaxInfo) {
    // The suspend call finishes before paymentTypes.value is read below, so the buttons get the
    // methods it loaded.
    paymentTypesModel.checkCacheAndLoadPaymentTypesFromNetwork()
    paymentTypes.isLoaded = true
    viewState.showPaymentTypes(ru.syredex.android.R.string.pay, TaxValidator.amount(taxInfo), paymentTypesModel.paymentTypes.value, taxInfo)
}

fun TaxDetailsPresenter.pay(taxInfo: TaxLoader.TaxInfo, method: PaymentMethod) = handlePayButtonClick(taxInfo, method)

/**
 * The simple pay button always pays by card, whatever paymentMethod holds.
 */
fun TaxDetailsPresenter.onSimplePayClick(taxInfo: TaxLoader.TaxInfo) = pay(taxInfo, PaymentMethod.CARD)

/**
 * Pays with the presenter's current paymentMethod.
 */
fun TaxDetailsPresenter.onDebtClick() {
    selectedTax?.let { pay(it, paymentMethod) }
}

/**
 * Same path as the debt button.
 */
fun TaxDetailsPresenter.onAlternativePaymentClick() = onDebtClick()

/** The method chooser's pay button. */
fun TaxDetailsPresenter.onPaymentAction(taxInfo: TaxLoader.TaxInfo) =
    openPayment(taxInfo, taxInfo.getPaymentId(), taxInfo.isUnitedPayment())

/**
 * No-op: cancelling or dismissing leaves the presenter's state as it was.
 */
fun TaxDetailsPresenter.onCancel() = Unit

fun TaxDetailsPresenter.onDismiss() = Unit

fun TaxDetailsPresenter.onBackClick() = onBackPressed()

/**
 * Retry leaves the screen the same way back does; it does not reload.
 */
fun TaxDetailsPresenter.onRetry() = onBackPressed()

/**
 * Without a loaded tax, both the amount and the minimum partial payment are sent as 0.
 */
fun TaxDetailsPresenter.onPaymentInfoClick() = viewState.showTaxPayment(
    selectedTax?.let(TaxValidator::amount) ?: 0L, selectedTax?.tax?.minPartialPaymentAmount ?: 0L,
)

fun TaxDetailsPresenter.onDetailsClick() = showIncorrectDialog(IncorrectDataDialog.ItemType.HEADER)

/**
 * Works only for a single tax; a united-only selection returns here. The last TaxInfo flag is
 * always false, and the one before it is true only for ENP.
 */
fun TaxDetailsPresenter.onMoveToPaidClick() {
    val tax = selectedTax?.tax ?: return
    viewState.showMoveToPaid(
        tax.isPartialPaymentAvailable,
        MoveToPaidTaxPresenter.TaxInfo(tax.id, tax.amount, tax.typeText, tax.foundByType, tax.type == Tax.Type.ENP, false),
    )
}

fun TaxDetailsPresenter.onItemClick(item: Any, args: Bundle) {
    when (item) {
        is PayButtonItem -> onDebtClick()
        is SectionHeaderItem -> {
            // Header id 2 toggles the short details; any other header id toggles the tax fields.
            if (item.id == 2) hideShortDetails = !hideShortDetails else hideTaxFields = !hideTaxFields
            showItems(items)
        }
        is AdditionalDetailsToggleItem -> {
            additionalDetailsExpanded = !additionalDetailsExpanded
            showItems(items)
        }
    }
}

/**
 * Needs both a loaded single tax and a TaxStatusItem whose status is non-null.
 */
fun TaxDetailsPresenter.onStatusClick(item: Any, args: Bundle) {
    val tax = selectedTax?.tax ?: return
    (item as? TaxStatusItem)?.status?.let { viewState.showTaxStatus(tax, it) }
}

fun TaxDetailsPresenter.onWidgetClick(widget: Any) = Unit

/**
 * The action string is opened as a link by the router.
 */
fun TaxDetailsPresenter.onWidgetActionClick(action: String) = router.router().openLink(action)

/** A report of incorrect data was sent: the taxes are fetched again (the backend drops a reported one) and the tax reloads. */
fun TaxDetailsPresenter.onIncorrectDataResult(bundle: Bundle) {
    // Fetch, document count update and reload run in one coroutine, in that order, so the reload
    // starts after the fetch.
    presenterScope.launch {
        App.appComponent.taxSyncModel().run { fetchAllTaxes().flatMapSuspend { updateDocumentCount() } }
        onFirstViewAttachReload()
    }
}

/** The dialogs' results: a tax moved to paid, paid in part or its status read, reloads the tax. */
fun TaxDetailsPresenter.onFragmentResult(key: String, bundle: Bundle) {
    // Partial-pay opens the payment for the amount read from the bundle; any other key does
    // nothing.
    when (key) {
        "REQUEST_KEY_PARTIAL_TAX_PAY_RESULT" -> selectedTax?.let { info ->
            openPartialPayment(paymentMethod, info.getPaymentId(), info.isUnitedPayment(), bundle.getLong("extra_pay_amount_result"), "")
        }
        "REQUEST_KEY_MOVE_TO_PAID_RESULT" -> onFirstViewAttachReload()
    }
}

/**
 * coroutineScope makes this launch wait until all work loadTaxDetails starts in it has ended.
 */
private fun TaxDetailsPresenter.onFirstViewAttachReload() {
    presenterScope.launch { coroutineScope { loadTaxDetails(this@onFirstViewAttachReload, args.taxId) } }
}
