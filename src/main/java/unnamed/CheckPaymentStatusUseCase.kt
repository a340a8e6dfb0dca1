package unnamed

import ru.syredex.android.payment.entities.PaymentStatusResponse

class CheckPaymentStatusUseCase(
    private val repository: BackendApi,
) {
    data class Params(
        val paymentId: Int,
        val paymentType: PaymentType,
    )

    sealed class Result {
        object Idle : Result()

        object Loading : Result()

        data class Error(
            val throwable: Throwable?,
        ) : Result()
    }

    /** What the status check is asked: the payment and the kind of debt it paid. */
    data class CheckPaymentStatusParams(
        val paymentId: Int,
        val type: PaymentType,
    )

    /** The payment's state as the screens act on it: paid, still waiting, or failed (with its cause). */
    sealed class CheckPaymentStatusResult {
        object Completed : CheckPaymentStatusResult()

        object Pending : CheckPaymentStatusResult()

        data class Failed(
            val cause: Throwable?,
        ) : CheckPaymentStatusResult()
    }

    /**
     * This never returns Failure. Callers get Success holding either the mapped status or Failed. A
     * failure's error must be an Exception for the cast to succeed.
     */
    suspend fun fetchStatus(params: CheckPaymentStatusParams): unnamed.Result<Exception, CheckPaymentStatusResult> {
        val result = repository
            .getPaymentStatus(params.paymentId, params.type.value)
            .flatMapSuspend { response ->
                unnamed.Result.Success(
                    response.toStatusResult(),
                )
            }
        // A failure is reported as a successful Failed result
        return when (result) {
            is unnamed.Result.Failure -> unnamed.Result.Success(CheckPaymentStatusResult.Failed(result.error as Exception))
            is unnamed.Result.Success -> result
        }
    }
}

/**
 * The backend's status: 0 paid, above 0 still in progress, below 0 failed (PaymentStatusResponse reads the sign); a
 * failed one carries the answer's error (its title and text) as an ApiException, as the callers read a failure.
 */
fun PaymentStatusResponse.toStatusResult(): CheckPaymentStatusUseCase.CheckPaymentStatusResult = when (paymentStatus) {
    PaymentStatusResponse.PaymentStatus.SUCCESS -> CheckPaymentStatusUseCase.CheckPaymentStatusResult.Completed
    PaymentStatusResponse.PaymentStatus.ERROR -> CheckPaymentStatusUseCase.CheckPaymentStatusResult.Failed(error?.let(::ApiException))
    PaymentStatusResponse.PaymentStatus.PRE_SUCCESS -> CheckPaymentStatusUseCase.CheckPaymentStatusResult.Pending
}
