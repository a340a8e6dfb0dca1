/*
 * Pairs two receipt links with a count, compared by value as a data class.
 */
package unnamed

data class OnlyTwoPhotosVO(
    val firstPhoto: ReceiptLink,
    val secondPhoto: ReceiptLink,
    val count: Int,
)
