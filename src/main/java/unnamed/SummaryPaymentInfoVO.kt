/*
 * Holds the text of a payment summary, including whether services are hidden.
 */
package unnamed

data class SummaryPaymentInfoVO(
    val amount: String,
    val title: String,
    val servicesTitle: String?,
    val isServicesHided: Boolean
)
