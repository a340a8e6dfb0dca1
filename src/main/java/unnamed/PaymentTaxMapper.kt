/*
 * Builds the pay-objects list for a set of taxes: it loads each tax's info, merges it with the
 * response's amounts and payable ids into one SelectableItem per tax, sorts the items, then picks
 * a list state, a select-button flag and an optional header from the item count. Result2 carries
 * those four outputs and compares by value.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.prepay.entity.AmountInfo
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse
import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter

class PaymentTaxMapper(
    val resources: ResourceFormatter,
    val taxUseCase: TaxLoader
) {

    /**
     * Loads one after another in the given order, one result per id with duplicates included; a
     * failing load ends the whole call.
     */
    suspend fun loadTaxes(taxIds: List<Long>): List<TaxLoader.TaxInfo> {
        return taxIds.map { taxUseCase.loadTaxInfo(it) }
    }

    suspend fun buildItems(taxIds: List<Long>, filterAmount: Long?, data: PaymentInfoResponse): Result2 {
        val taxesInfo = loadTaxes(taxIds)

        // Indexes amounts by id; for a repeated id the later entry wins.
        val amounts = hashMapOf<Long, AmountInfo>()
        data.amountsInfo.forEach { info ->
            amounts[info.id] = info
        }

        val items = taxesInfo.map { info ->
            val id = TaxValidator.taxId(info)
            val taxUint = info.taxUnited
            val tax = info.tax

            // Items start checked only when the response lists their id as payable.
            val isChecked = data.canBePaidIds.contains(id)

            // A blank name falls back to the number of the tax document
            val name = (tax?.name ?: taxUint?.docName ?: "").takeIf { it.isNotBlank() }
                ?: (tax?.document ?: taxUint?.document)?.number ?: ""
            val description = tax?.fullName ?: ""
            // A filter amount overrides everything; otherwise the response's amountToPay, then the
            // tax's own amount, and the !! throws when both are missing.
            val amount = if (filterAmount != null) filterAmount else amounts[id]?.amountToPay ?: tax?.amount!!
            // Shown only with a filter: the united tax's amount, else the tax's, else zero,
            // formatted into the waiting-amount string.
            val amountComment = if (filterAmount != null) {
                val waitingAmount = taxUint?.amount ?: tax?.amount ?: 0L
                resources.formatWithArgs(R.string.tax_waiting_fines_amount, waitingAmount.formatMoney(resources, true))
            } else {
                null
            }
            // Penalty entries, items with no tax and unlisted tax types all get the traffic icon.
            val infoTag = if (tax != null && !tax.isPenalties) {
                when (tax.type) {
                    Tax.Type.PROPERTY -> R.drawable.ic_icon_property
                    Tax.Type.LAND -> R.drawable.ic_land
                    Tax.Type.TRANSPORT -> R.drawable.ic_transport
                    Tax.Type.IP_FSSP -> R.drawable.ic_fssp
                    else -> R.drawable.ic_icon_traffic
                }
            } else {
                R.drawable.ic_icon_traffic
            }
            // Same fallback as amount but from the response's amount field, so value and amount
            // can differ for one item.
            val value = if (filterAmount != null) filterAmount else amounts[id]?.amount ?: tax?.amount!!
            val docBlankNumber = tax?.ordinanceNumber ?: ""

            SelectableItem(
                id,
                isChecked,
                isChecked,
                name,
                description,
                value,
                amountComment,
                infoTag,
                R.drawable.ic_chevron_right,
                false,
                null,
                amount,
                docBlankNumber,
                null,
                0L
            )
        }

        val sortedItems: List<PayObjectItem> = items.sortedWith(BooleanFieldComparator())
        // Counted before the else branch runs resetState; the header counts again afterwards.
        val count = sortedItems.count { item -> item.isChecked }
        var isShowSelectButton = false
        var header: PaymentHeader? = null

        // For example, 1 item gives DEFAULT; 2 items both checked give DEFAULT with the select
        // button; 2 with fewer checked give SELECTABLE; 0 or 3 and more give COLLAPSED with a
        // header.
        val listType = when (sortedItems.size) {
            1 -> PayObjectsPresenter.ItemState.DEFAULT
            2 -> {
                isShowSelectButton = count == 2
                if (isShowSelectButton) {
                    PayObjectsPresenter.ItemState.DEFAULT
                } else {
                    PayObjectsPresenter.ItemState.SELECTABLE
                }
            }
            else -> {
                // Every item gets the grey background, then the last one's is replaced, so the
                // last item differs from the rest.
                sortedItems.forEach { item ->
                    item.resetState()
                    item.setBackgroundRes(R.color.light_grey_4)
                }
                sortedItems.lastOrNull()?.setBackgroundRes(R.drawable.bg_top_bottom_rounded_4)
                // Totals cover only checked items, summing their fine amounts and fine counts.
                header = PaymentHeader(
                    displayed = true,
                    totalItemsCount = sortedItems.size,
                    checkedItemsCount = sortedItems.count { item -> item.isChecked },
                    titleRes = R.string.cash,
                    alterTitleRes = R.string.cashless,
                    totalFine = sortedItems.filter { item -> item.isChecked }.sumOf { item -> item.fineAmount() },
                    totalCountFines = sortedItems.filter { item -> item.isChecked }.sumOf { item -> item.finesCount() },
                    backgorundRes = R.drawable.bg_top_rounded_4,
                    arrow = false
                )
                PayObjectsPresenter.ItemState.COLLAPSED
            }
        }
        return Result2(ArrayList(sortedItems), isShowSelectButton, header, listType)
    }

    class Result2(
        val items: ArrayList<PayObjectItem>,
        val isShowSelectButton: Boolean,
        val header: PaymentHeader?,
        val listType: PayObjectsPresenter.ItemState
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result2) return false
            return items == other.items &&
                    isShowSelectButton == other.isShowSelectButton &&
                    header == other.header &&
                    listType == other.listType
        }

        // The always-null general item still takes its slot in the hash
        override fun hashCode(): Int {
            // Example with items hash 1, flag false (1237) and no header: (31 + 1237) × 31 =
            // 39308, times 961 gives 37774988, then the list type's hash is added.
            var result = (items.hashCode() * 31 + isShowSelectButton.hashCode()) * 31
            result = (result + (header?.hashCode() ?: 0)) * 961
            return listType.hashCode() + result
        }

        override fun toString(): String {
            return "Result(items=" + items + ", isShowSelectButton=" + isShowSelectButton + ", header=" + header +
                    ", generalItem=null, listType=" + listType + ")"
        }
    }

}
