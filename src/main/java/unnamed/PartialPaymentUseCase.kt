package unnamed

import kotlinx.coroutines.flow.first

class PartialPaymentUseCase(private val gateway: BackendApi) {

  /**
   * A null partialAmount is sent as 0; suspends until a non-null URL arrives.
   */
  suspend fun payFines(params: Params) =
    gateway.getPrepayUrl(params.ids, params.paymentType.value, params.partialAmount ?: 0L)
      .first { it != null }

  data class Params(val ids: List<Long>, val paymentType: PaymentType, val partialAmount: Long?)
}
