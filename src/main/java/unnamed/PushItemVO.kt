/*
 * Holds the display values of one push item, together with the action string and the event that it
 * implements from HasEvent.
 */
package unnamed

data class PushItemVO(
    val background1: Int?,
    val background2: Int?,
    val title: String,
    val subtitle: String?,
    val amount: Long?,
    val textColor: Int?,
    val crossedAmount: Long?,
    val crossedAmountColor: Int?,
    val closeColor: Int?,
    val discount: String?,
    val discountBackground: Int?,
    val discountColor: Int?,
    val action: String,
    override val event: String?
) : HasEvent {
    /**
     * Returns the same value as the event property.
     */
    fun eventId(): String? {
        return event
    }
}
