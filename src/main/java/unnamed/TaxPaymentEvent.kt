package unnamed

/**
 * One payment of a tax as the status sheet lists it: its amount in kopecks, its text, its date and
 * the receipt file, when there is one.
 */
data class TaxPaymentEvent(
    val amount: Long?,
    val text: String?,
    val date: String?,
    val fileUrl: String? = null,
)
