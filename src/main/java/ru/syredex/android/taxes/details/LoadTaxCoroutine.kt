/*
 * Fills the tax details screen in one pass. The tax info and the screen's widgets are requested
 * concurrently in the given scope. The header, item list, status timeline, payment or details
 * block and button states are then pushed to the presenter's view state in a fixed order. Results
 * are written back to the presenter as selectedTax, items and statuses. Two one-shot presenter
 * flags, firstLoad and showPaymentOnLoad, are cleared on first use, so the analytics event and the
 * payment screen fire once per presenter.
 */
package ru.syredex.android.taxes.details

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.entities.Tax
import unnamed.EventTracker
import unnamed.formatAmount
import unnamed.documentName
import unnamed.title
import unnamed.payInfos
import unnamed.status

import unnamed.SpaceItem
import unnamed.StatusDivider
import unnamed.TaxLoader
import unnamed.TaxStatusItem
import unnamed.TaxValidator
import unnamed.WidgetsRequest
import unnamed.isHideable

/**
 * Loads the tax together with the screen widgets and fills the tax details screen.
 */
class LoadTaxCoroutine(
    private val presenter: TaxDetailsPresenter,
    private val taxId: Long
) {

    /**
     * Both async calls start before showContent, so the view switches while the two loads run in
     * parallel. If either load throws, the exception surfaces at its await and no later view
     * update happens.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val taxInfoDeferred = scope.async { presenter.taxInfoProvider.loadTaxInfo(taxId) }
        val widgetsDeferred = scope.async {
            presenter.widgetsUseCase.execute(WidgetsRequest.ByScreen(WidgetsRequest.Screen.TAX_DETAILS))
        }
        presenter.viewState.showContent()
        val taxInfo = taxInfoDeferred.await()
        // Widgets are awaited only after the tax info, so the rest of the screen waits for
        // whichever request is slower.
        val data = TaxDetailsPresenter.TaxData(taxInfo, widgetsDeferred.await())
        presenter.selectedTax = taxInfo
        val tax = taxInfo.tax
        // Because of the safe calls, a null tax never matches, so success is shown only for an
        // unpaid tax found by UIN.
        if (Tax.Status.NOT_PAID == tax?.status && tax?.foundByType == Tax.FoundByType.BY_UIN) {
            presenter.viewState.showSuccess()
        }
        showHeader(taxInfo)

        // The items are stored on the presenter before being shown, so other presenter code can
        // reuse the same list.
        presenter.items = presenter.buildItems(data.taxInfo, data.widgets)
        val resourceFormatter = presenter.resources
        presenter.showItems(presenter.items)

        val info = data.taxInfo
        val currentTax = info.tax
        // A non-null tax yields a spacer, the rows for its current status, then another spacer;
        // for example, a PAID tax gives five entries: spacer, paid row, divider, follow-up row and
        // spacer. A null tax yields an empty list.
        presenter.statuses = if (currentTax != null) {
            val statuses = ArrayList<Any>()
            statuses.add(SpaceItem(0, 3))
            val payStatus = TaxValidator.payStatus(currentTax, Tax.Status.PAID)
            // The title of the last pay info whose status equals payStatus wins. When none matches
            // or its title is null, the empty string triggers the resource fallback on the next
            // line.
            val payTitle = currentTax.payInfos.lastOrNull { it.status == payStatus }?.title ?: ""
            val paidTitle = if (payTitle.isEmpty()) resourceFormatter.getString(2131953741) else payTitle
            // PAID and CLOSED reuse paidTitle and the paid date, while the other statuses show a
            // resource string with an empty date.
            val statusItems = when (currentTax.status) {
                Tax.Status.NOT_PAID -> listOf(
                    TaxStatusItem(
                        resourceFormatter.getString(2131953730), "", 2131230992, 2131099681, 2131099690,
                        Tax.Status.NOT_PAID, 32
                    )
                )
                Tax.Status.IN_PROGRESS -> listOf(
                    TaxStatusItem(
                        resourceFormatter.getString(2131953740), "", 2131231058, 2131099681, 2131099681,
                        Tax.Status.IN_PROGRESS, 32
                    )
                )
                Tax.Status.PAID_PARTIALLY -> listOf(
                    TaxStatusItem(
                        resourceFormatter.getString(2131953743), "", 2131231184, 2131099681, 2131099685,
                        Tax.Status.PAID_PARTIALLY, 32
                    )
                )
                Tax.Status.PAID -> listOf(
                    TaxStatusItem(
                        paidTitle, TaxValidator.statusDate(currentTax, Tax.Status.PAID), 0, 2131099688, 0,
                        Tax.Status.PAID, 52
                    ),
                    StatusDivider(true),
                    TaxStatusItem(
                        resourceFormatter.getString(2131953173), "", 2131231058, 2131099687, 2131099687,
                        null, 64
                    )
                )
                Tax.Status.CLOSED -> {
                    // The closing date is shown only for taxes found by INN
                    val closedDate = if (Tax.FoundByType.BY_INN == currentTax.foundByType) {
                        TaxValidator.statusDate(currentTax, Tax.Status.CLOSED)
                    } else {
                        ""
                    }
                    listOf(
                        TaxStatusItem(
                            paidTitle, TaxValidator.statusDate(currentTax, Tax.Status.PAID), 0, 2131099687, 0,
                            null, 84
                        ),
                        StatusDivider(false),
                        TaxStatusItem(
                            resourceFormatter.getString(2131953739), closedDate, 0, 2131099688, 0,
                            Tax.Status.CLOSED, 52
                        )
                    )
                }
            }
            statuses.addAll(statusItems)
            statuses.add(SpaceItem(0, 3))
            statuses
        } else {
            emptyList()
        }
        presenter.viewState.showList(presenter.statuses)

        // Without a united tax, only the tax's payment description is shown, and nothing at all
        // when the tax or its description is null. With a united tax, a payment block is built
        // instead.
        val taxUnited = info.taxUnited
        if (taxUnited == null) {
            currentTax?.paymentDescription?.let {
                presenter.viewState.showDetails(it.title, it.status, it.text, it.link)
            }
        } else {
            // A positive amount counts as debt and selects the debt text and colour; zero or a
            // negative amount picks the other pair.
            val hasDebt = TaxValidator.amount(info) > 0L
            val view = presenter.viewState
            val statusText = resourceFormatter.getString(if (hasDebt) 2131953753 else 2131953755)
            val statusColor = if (hasDebt) 2131099691 else 2131099688
            // The tax's document name is used unless it is null, in which case the united one is
            // tried. If that name is blank, the document number is used, from the tax first and
            // then the united tax, and finally an empty string.
            val documentName = (currentTax?.documentName ?: taxUnited.documentName)
                .takeUnless { it.isBlank() }
                ?: (currentTax?.document ?: taxUnited.document)?.number
                ?: ""
            val title = taxUnited.title ?: resourceFormatter.getString(2131953765)
            // The amount is negated before formatting, so a debt of 1500 is formatted from -1500.
            val amountText = formatAmount(-TaxValidator.amount(info), presenter, true)
            view.showPayment(
                statusText, statusColor, documentName, 2131099687, title, amountText,
                presenter.isPaymentAvailable()
            )
        }

        // The first flag depends only on whether a united tax exists, not on the debt amount.
        presenter.viewState.setButtonsEnabled(data.taxInfo.taxUnited != null, presenter.isPaymentAvailable())

        if (presenter.firstLoad) {
            presenter.firstLoad = false
            val trackedInfo = data.taxInfo
            val tracker = presenter.analytics
            val params = LinkedHashMap<String, Any>()
            val amountKey = presenter.resources.getString(2131952474)
            // The amount is divided by 100 and rounded half-up to two places, so 12345 is logged
            // as 123.45.
            params[amountKey] = BigDecimal(TaxValidator.amount(trackedInfo))
                .divide(BigDecimal(100))
                .setScale(2, RoundingMode.HALF_UP)
                .toDouble()
            if (TaxValidator.isFssp(trackedInfo)) {
                params["category"] = EventTracker.EventCategory.FSSP.value
            }
            // A status entry is added only when both the tax and its status value are non-null.
            trackedInfo.tax?.status?.value?.let { params["status"] = it }
            tracker.logEvent(params, 2131952473)
        }

        val loadedInfo = data.taxInfo
        // The flag is cleared before showing, so a later invoke does not reopen the payment. A
        // missing original amount is sent as 0.
        if (presenter.showPaymentOnLoad) {
            presenter.showPaymentOnLoad = false
            presenter.viewState.showTaxPayment(
                TaxValidator.amount(loadedInfo),
                TaxValidator.originalAmount(loadedInfo) ?: 0L
            )
        }
    }

    /**
     * The document name prefers a non-blank tax name, then the document number, then an empty
     * string. When a united tax exists its title is used even if null, which gives an empty
     * string, and the tax title is used only when there is no united tax.
     */
    private suspend fun showHeader(taxInfo: TaxLoader.TaxInfo) {
        val tax = taxInfo.tax
        val documentName = tax?.documentName?.takeUnless { it.isBlank() } ?: tax?.document?.number ?: ""
        val view = presenter.viewState
        val taxUnited = taxInfo.taxUnited
        val title = (if (taxUnited != null) taxUnited.title else tax?.title) ?: ""
        view.showDebt(TaxValidator.amount(taxInfo), documentName, title, presenter.isPaymentAvailable())

        // The hide (delete) action is offered only for taxes the user may hide.
        if (tax?.isHideable == true) presenter.viewState.hideLoading()
        // Payability is checked on the tax when present, otherwise on the united tax, and is false
        // when both are absent.
        val payable = if (tax != null) {
            TaxValidator.isPayable(tax)
        } else if (taxUnited != null) {
            TaxValidator.isPayable(taxUnited)
        } else {
            false
        }
        // A tax that can still be paid offers its move to paid; one that can't no longer shows the pay buttons.
        presenter.viewState.setPaidVisible(tax != null && payable)
        if (!payable) presenter.viewState.hideContent()
        // Payment types load in the presenter's scope rather than the caller's, so showHeader
        // returns without waiting. Once isLoaded is true, the load is not started again.
        if (payable && !presenter.paymentTypes.isLoaded) {
            presenter.presenterScope.launch { presenter.loadPaymentTypes(taxInfo) }
        }
    }
}
