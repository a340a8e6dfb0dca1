/*
 * Holds a BackendApi and defines Params, which pairs ids with a PaymentType.
 */
package unnamed

internal class PaymentInfoUseCase(
    val repository: BackendApi
) {
    data class Params(
        val ids: List<Long>,
        val paymentType: PaymentType,
    )
}
