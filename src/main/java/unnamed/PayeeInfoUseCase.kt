/*
 * Fetches payee info for several ids and one payment type, then wraps the backend result as a
 * NetworkResult.
 */
package unnamed

import ru.syredex.android.prepay.entity.PayeeInfoResponse

class PayeeInfoUseCase(private val repository: BackendApi) {

    suspend operator fun invoke(params: Params) = with(params) {
        // Each PaymentType maps to one request word; for example, TAX gives "taxes".
        val type = when (paymentType) {
            PaymentType.FINE -> "fines"
            PaymentType.TAX -> "taxes"
            PaymentType.ROAD -> "roads"
        }
        // The ids go out as one comma-joined string; for example, [1, 2] becomes "1,2".
        val result = repository.getPayeeInfo(ids.joinToString(","), type)
        val toSuccess = successMapper(result, result)
        when (result) {
            is NetworkResult.Failure -> NetworkResult.Failure(result.error)
            is NetworkResult.Success -> {
                val response = result.data as PayeeInfoResponse
                toSuccess(response.payeeInfo) as NetworkResult<*>
            }
        }
    }

    data class Params(val ids: List<Long>, val paymentType: PaymentType)
}
