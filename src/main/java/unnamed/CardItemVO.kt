/*
 * Holds the display data for one card: colors as optional Int values, images and texts as optional
 * strings, and a required title, amount and action.
 */
package unnamed

/**
 * The optional event satisfies HasEvent, and the data class compares and copies every field by
 * value.
 */
data class CardItemVO(
    val background1: Int?,
    val background2: Int?,
    val iconImage: String?,
    val title: String,
    val titleColor: Int?,
    val uinText: String?,
    val uinTextColor: Int?,
    val uinBackgroundColor: Int?,
    val date: String?,
    val dateColor: Int?,
    val photoImage: String?,
    val subtitle: String?,
    val subtitleColor: Int?,
    val discountDate: String?,
    val discountPercent: String?,
    val feeText: String?,
    val amount: String,
    val amountColor: Int?,
    val buttonText: String?,
    val buttonTextColor: Int?,
    val buttonColor: Int?,
    val buttonAction: String?,
    val buttonBackgroundColor: Int?,
    override val event: String?,
    val action: String
) : HasEvent
