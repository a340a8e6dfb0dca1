/*
 * Flattens a fine into display values for an unpaid-fine item. Factory.create reads the fine's
 * date, payable amount, description and media, substitutes a resource string when there is no
 * offence description, and classifies the fine as overdue, discounted or neither.
 */
package unnamed

import ru.syredex.android.common.entities.DiscountInfo
import ru.syredex.android.common.entities.Fine

data class NotPaidFineVO(
    val id: Long,
    val date: String,
    val dateMillis: Long,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val mapUrl: String?,
    val photoUrl: String?,
    val isNewFine: Boolean,
    val hasCoordinates: Boolean,
    val type: FineType,
    val discountUntil: Long?,
    val discountPercent: String?
) {

    enum class FineType {
        NOTHING, OVERDUE, DISCOUNT
    }

    object Factory {
        fun create(resourceProvider: ResourceFormatter, fine: Fine, model: String): NotPaidFineVO {
            val discount: DiscountInfo? = fine.discountInfo
            // isNewFine needs both the fine's own flag and a creation time less than 4,320,000 ms
            // (72 minutes) ago; a null creation date counts as 0, so it fails. photoUrl is null
            // when photos is null or empty.
            return NotPaidFineVO(
                id = fine.id,
                date = fine.getFormattedDate(),
                dateMillis = fine.getEffectiveTime(),
                amount = fine.getPayableAmount(),
                shortDescription = fine.getOffenceShortDescriptionOrDefault(
                    resourceProvider.getString(R.string.hint_violation)
                ),
                model = model,
                mapUrl = fine.mapUrl,
                photoUrl = fine.photos?.firstOrNull(),
                isNewFine = (fine.creationDate ?: 0L) + 4_320_000L > System.currentTimeMillis() && fine.isNewFine,
                hasCoordinates = fine.getCoordinates() != null,
                type = when {
                    // Overdue is checked first, so an overdue fine with an active discount is
                    // still OVERDUE.
                    fine.isOverdue -> FineType.OVERDUE
                    fine.isDiscountActive() -> FineType.DISCOUNT
                    else -> FineType.NOTHING
                },
                discountUntil = discount?.discountUntil?.let(DateFormatter::parseToMillis),
                discountPercent = discount?.discountPercent
            )
        }
    }
}
