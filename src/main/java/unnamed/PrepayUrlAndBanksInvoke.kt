/*
 * Starts the fine payment request and the bank list load concurrently in the caller's scope and
 * combines both into one PrepayResult. Both async calls start before either is awaited, so the
 * bank load is already running even if the payment fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrepayUrlAndBanksInvoke(
    private val useCase: GetPrepayUrlAndSpbBanksUseCase,
    private val ids: List<Long>,
    private val params: GetPrepayUrlAndSpbBanksUseCase.PrepayParams,
) {

    suspend operator fun CoroutineScope.invoke(): Result<Exception, GetPrepayUrlAndSpbBanksUseCase.PrepayResult> {
        val urlRequest = async {
            useCase.partialPaymentUseCase.payFines(
                PartialPaymentUseCase.PaymentParams(
                    ids = ids,
                    paymentType = params.paymentType,
                    partialAmount = params.partialAmount,
                ),
            )
        }

        val banksRequest = async { useCase.banksLoader.loadData() }

        // The payment result is checked first: its error is returned without reading the banks
        // result. After a successful payment, a bank load error becomes the result.
        return urlRequest.await().flatMapSuspend { url ->
            banksRequest.await().mapSuspend { banks ->
                GetPrepayUrlAndSpbBanksUseCase.PrepayResult(
                    url = url,
                    banksWebData = banks,
                )
            }
        }
    }

}
