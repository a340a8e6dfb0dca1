/*
 * Turns the fines list state into the rows and the pay-button info of one fines tab, working on
 * the background dispatcher. buildFinesList first narrows the unpaid fines, the accruals and the
 * orders to the tab's filter. It then appends rows in a fixed order and finally totals everything
 * still payable into a PaymentInfo. addGroup and modelOf shape the fine rows, and isOfDocument is
 * the document test used for fines and accruals.
 */
package ru.syredex.android.fines.list

import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.entities.Fine
import unnamed.AdditionalAccrualFineVO
import unnamed.AdditionalAccrualOrderVO
import unnamed.CoroutineScopeProvider
import unnamed.DispatcherProvider
import unnamed.EmptyPayableVO
import unnamed.FinesAnalyticsPresenter
import unnamed.FinesFilter
import unnamed.NotPaidFineVO
import unnamed.ResourceFormatter
import unnamed.UppercaseHeaderVO

/**
 * Builds one fines tab's rows from the fines and orders of the state: the context offer, the unpaid
 * fines in groups (overdue, discount, not paid) under their headers, the additional accruals, the
 * unpaid enforcement orders, or the empty placeholder when nothing is left to pay; and the payment info for the pay buttons.
 */
class FinesListBuilder(
    private val analytics: FinesAnalyticsPresenter,
    private val resources: ResourceFormatter,
    private val scopeProvider: CoroutineScopeProvider,
    private val dispatchers: DispatcherProvider
) {

    /**
     * items is the list for the adapter. paymentInfo is null exactly when nothing is payable.
     */
    data class BuildResult(val items: List<Any>, val paymentInfo: FinesListPresenter.PaymentInfo?)

    /**
     * isNeedSearchInAllItems takes every unpaid fine of the state; otherwise only the fines of the
     * filter's document are listed.
     */
    suspend fun buildFinesList(
        filter: FinesFilter,
        isNeedSearchInAllItems: Boolean,
        state: FinesListPresenter.FinesListInternalState
    ): BuildResult = withContext(dispatchers.background()) {
        val collections = state.finesResult.itemsCollections
        /**
         * For example, with isNeedSearchInAllItems false and a CAR filter with documentId 7, only
         * fines whose stsId is 7 pass. An ALL filter lets every fine through either way.
         */
        val notPaid = collections.notPaidFines.filter { isNeedSearchInAllItems || it.isOfDocument(filter) }
        /**
         * With the feature off, accruals produce no rows and also drop out of the total and the
         * payment ids below.
         */
        val accruals = if (state.featureData.isHasAdditionalAccrualItemsFeature) {
            collections.additionalAccrualFines.filter { isNeedSearchInAllItems || it.isOfDocument(filter) }
        } else {
            emptyList()
        }
        // An order names its car (stsId), licence (driverLicenseId) or INN as a fine does.
        val unpaidOrders = (collections.activeOrders + collections.unpaidOrders).filter { order ->
            when (filter.type) {
                // Unlike fines, orders ignore isNeedSearchInAllItems and are always filtered by
                // the tab's type.
                FinesFilter.Type.ALL -> true
                FinesFilter.Type.CAR -> order.stsId == filter.documentId
                FinesFilter.Type.DL -> order.dlId == filter.documentId
                FinesFilter.Type.INN -> order.innId == filter.documentId
            }
        }

        /**
         * Rows are appended in the order the tab displays them.
         */
        val items = ArrayList<Any>()
        /**
         * When present, the context offer is always the first row.
         */
        state.finesResult.contextOffer?.let { offer -> items += offer.supply() }

        /**
         * The three filters split the unpaid fines without overlap: overdue fines, then
         * non-overdue fines with an active discount, then the rest. Each fine therefore lands in
         * exactly one group.
         */
        addGroup(items, R.string.fines_group_overdue, notPaid.filter { it.isOverdue }, state)
        addGroup(items, R.string.fines_group_discount, notPaid.filter { !it.isOverdue && it.isDiscountActive() }, state)
        addGroup(items, R.string.fines_group_not_paid, notPaid.filter { !it.isOverdue && !it.isDiscountActive() }, state)
        /**
         * Accrual rows have no header and follow the fine groups.
         */
        accruals.forEach { fine ->
            items += AdditionalAccrualFineVO(
                id = fine.id,
                date = fine.getFormattedDate(),
                dateMillis = fine.getEffectiveTime(),
                amount = fine.getPayableAmount(),
                originalAmount = fine.accrualOriginalAmount,
                shortDescription = fine.offenceShortDescription,
                model = modelOf(fine, state),
                mapUrl = fine.mapUrl,
                photoUrl = fine.photos?.firstOrNull(),
                isNewFine = fine.isNewFine,
                hasCoordinates = fine.getCoordinates() != null
            )
        }
        // The enforcement orders counted in the payment info below.
        unpaidOrders.forEach { order ->
            items += AdditionalAccrualOrderVO(
                id = order.id,
                date = order.formatDate(),
                dateMillis = order.date,
                amount = order.payableAmount(),
                originalAmount = order.accrualOriginalAmount,
                shortDescription = order.description,
                model = order.dlId?.let { state.namesResult.dlNames[it] } ?: order.stsId?.let { state.namesResult.transportNames[it] } ?: order.entityName,
                mapUrl = null,
                photoUrl = order.imgUrl,
                hasCoordinates = false,
                isNewFine = order.isNewOrder,
                status = order.status
            )
        }

        val payable = notPaid + accruals
        /**
         * The placeholder appears only when no fine, accrual or order is payable, so a tab that
         * holds only orders shows no placeholder.
         */
        if (payable.isEmpty() && unpaidOrders.isEmpty()) {
            items += EmptyPayableVO()
        }

        val paymentInfo = if (payable.isEmpty() && unpaidOrders.isEmpty()) {
            null
        } else {
            // For example, two fines payable at 500 each and one order at 1000 give a count of 3
            // and an amount of 2000. The ids of fines and of orders go into separate lists in
            // PaymentIds.
            val count = payable.size + unpaidOrders.size
            val amount = payable.sumOf { it.getPayableAmount() } + unpaidOrders.sumOf { it.payableAmount() }
            // analyticsParams keys the amount by the localized amount string but keys the count by
            // a fixed "count" key.
            FinesListPresenter.PaymentInfo(
                title = resources.getString(R.string.pay),
                subtitle = resources.getPlural(R.plurals.amount_count, count),
                amountToPay = amount,
                notPaidCount = count,
                paymentIds = FinesListPresenter.PaymentIds(
                    ArrayList(payable.map { it.id }),
                    ArrayList(unpaidOrders.map { it.id })
                ),
                analyticsParams = linkedMapOf(
                    resources.getString(R.string.amount) to amount,
                    "count" to count
                )
            )
        }

        BuildResult(items, paymentInfo)
    }

    private fun addGroup(items: ArrayList<Any>, title: Int, fines: List<Fine>, state: FinesListPresenter.FinesListInternalState) {
        // An empty group adds nothing, not even its header.
        if (fines.isEmpty()) return
        items += UppercaseHeaderVO(resources.getString(title))
        fines.forEach { fine -> items += NotPaidFineVO.Factory.create(resources, fine, modelOf(fine, state)) }
    }

    /** The fine's document as the row names it: the transport's or licence's name, else the plate. */
    private fun modelOf(fine: Fine, state: FinesListPresenter.FinesListInternalState): String {
        val names = state.namesResult
        // The name is looked up in order: the transport name by stsId, then the licence name by
        // dlId, then the fine's own vehicle model, plate and owner name. A missing map entry falls
        // through to the next choice.
        return fine.stsId?.let { names.transportNames[it] }
            ?: fine.dlId?.let { names.dlNames[it] }
            ?: fine.vehicleModel ?: fine.vehiclePlate ?: fine.ownerDisplayName
    }

    /**
     * The fine-side counterpart of the order filter above, comparing the same three document ids.
     * ALL accepts every fine.
     */
    private fun Fine.isOfDocument(filter: FinesFilter): Boolean = when (filter.type) {
        FinesFilter.Type.ALL -> true
        FinesFilter.Type.CAR -> stsId == filter.documentId
        FinesFilter.Type.DL -> dlId == filter.documentId
        FinesFilter.Type.INN -> innId == filter.documentId
    }
}
