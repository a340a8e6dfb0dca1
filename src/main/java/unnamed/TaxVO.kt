/*
 * Converts a Tax entity into a flat display model. The model carries resource ids for its icon,
 * colours and status badge, together with the amounts and flags a list row needs. The icon depends
 * on the tax type unless the tax is a penalty. The colours, badge and date depend on the status
 * and, for unpaid taxes, on whether TaxValidator judges the tax overdue. Partial-payment figures
 * come from TaxValidator.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.syredex.android.common.entities.Tax

data class TaxVO(
    val id: Long,
    val innName: String,
    val title: String,
    @ColorRes val iconContainerColor: Int,
    @DrawableRes val icon: Int,
    @ColorRes val iconColor: Int,
    @DrawableRes val statusIcon: Int,
    @ColorRes val statusIconColor: Int,
    val amount: Long,
    val date: String,
    val status: Tax.Status,
    val type: Tax.Type,
    val showPartialPay: Boolean,
    val minPartialPaymentAmount: Long,
    val partialProgress: Int,
    val partialPaidAmount: Long,
    val partialFullAmount: Long,
    val isPenalties: Boolean,
    val parentId: Long?,
    val isHighlightPartialPay: Boolean = false,
    val isShowTopLink: Boolean = false,
    val isShowBottomLink: Boolean = false,
    val isPaidByService: Boolean
) {
    object TaxVOMapper {

        @JvmStatic
        fun fromTax(tax: Tax): TaxVO {

            val title = tax.typeText

            val status = tax.status
            // Penalties always get the generic icon whatever their type; so do types other than
            // the four listed.
            val icon = if (!tax.isPenalties) {
                when (tax.type) {
                    Tax.Type.TRANSPORT -> R.drawable.ic_tc_tax_18
                    Tax.Type.LAND -> R.drawable.ic_land_tax_18
                    Tax.Type.PROPERTY -> R.drawable.ic_property_tax_18
                    Tax.Type.IP_FSSP -> R.drawable.ic_fssp_fee_18
                    else -> R.drawable.ic_other_tax_fee_18
                }
            } else {
                R.drawable.ic_other_tax_fee_18
            }

            // A null year becomes an empty date, and IN_PROGRESS also clears the date.
            var date = tax.year ?: ""
            // Defaults are a gray container, a blue icon and a blue badge colour, and each status
            // branch overrides some of them.
            @ColorRes var iconContainerColor = R.color.recolored_icon_background_gray_50

            var iconColor = R.color.accent_blue_main
            var statusIcon = 0

            @ColorRes var statusIconColor = R.color.accent_blue_main
            when (status) {
                Tax.Status.IN_PROGRESS -> {
                    date = ""
                    iconContainerColor = R.color.recolored_icon_background_gray_50 
                    iconColor = R.color.accent_blue_main 
                    statusIcon = R.drawable.ic_in_progress_16 
                }
                // For a NOT_PAID tax that is overdue, the container turns red and the icon turns
                // red, with a red dot badge. If it is not overdue, it keeps the gray container and
                // blue icon, but the dot is still red.
                Tax.Status.PAID_PARTIALLY, Tax.Status.NOT_PAID -> {
                    if (TaxValidator.isOverdue(tax)) {
                        iconContainerColor = R.color.recolored_icon_background_red_50 
                    }
                    if (TaxValidator.isOverdue(tax)) {
                        iconColor = R.color.state_accent_red
                    }
                    statusIcon = R.drawable.ic_accent_dot_16 
                    statusIconColor = R.color.state_accent_red
                }
                Tax.Status.PAID -> {
                    iconContainerColor = R.color.recolored_icon_background_green_50
                    iconColor = R.color.state_accent_green
                    statusIcon = R.drawable.ic_paid_16 
                    statusIconColor = R.color.state_accent_green
                }
                // CLOSED uses the same green colours as PAID but a cancel badge.
                Tax.Status.CLOSED -> {
                    iconContainerColor = R.color.recolored_icon_background_green_50
                    iconColor = R.color.state_accent_green
                    statusIcon = R.drawable.ic_cancel_16 
                    statusIconColor = R.color.state_accent_green
                }
            }

            // Offered only for NOT_PAID, so a PAID_PARTIALLY tax never shows partial pay even when
            // it is payable.
            val showPartialPay = TaxValidator.isPayable(tax) && status == Tax.Status.NOT_PAID

            val id = tax.id
            val innName = tax.label
            val amount = tax.amount 
            val type = tax.type
            val minPartialPaymentAmount = tax.minPartialPaymentAmount

            val partialProgress = TaxValidator.partialProgress(tax)
            val partialPaidAmount = TaxValidator.partialPaidAmount(tax)
            // The paid part is added to tax.amount; for example, 300 already paid and an amount of
            // 700 give a full amount of 1000.
            val partialFullAmount = TaxValidator.partialPaidAmount(tax) + tax.amount
            val isPenalties = tax.isPenalties
            val parentId = tax.parentId
            val isPaidByService = tax.isPaidByService

            // The highlight and link flags are not passed here, so they keep their false defaults.
            return TaxVO(
                id = id,
                innName = innName,
                title = title,
                iconContainerColor = iconContainerColor,
                icon = icon,
                iconColor = iconColor,
                statusIcon = statusIcon,
                statusIconColor = statusIconColor,
                amount = amount,
                date = date,
                status = tax.status,
                type = type,
                showPartialPay = showPartialPay,
                minPartialPaymentAmount = minPartialPaymentAmount,
                partialProgress = partialProgress,
                partialPaidAmount = partialPaidAmount,
                partialFullAmount = partialFullAmount,
                isPenalties = isPenalties,
                parentId = parentId,
                isPaidByService = isPaidByService
            )
        }
    }
}
