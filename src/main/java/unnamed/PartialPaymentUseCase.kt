package unnamed

class PartialPaymentUseCase(private val gateway: BackendApi) {

  /**
   * A null partialAmount is sent as 0; gives the prepay page's URL.
   */
  suspend fun payFines(params: Params) =
    gateway.getPrepayUrl(params.ids, params.paymentType.value, params.partialAmount ?: 0L)
      .mapRight { it.prepayUrl }

  data class Params(val ids: List<Long>, val paymentType: PaymentType, val partialAmount: Long?)
}
