package unnamed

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

    /**
     * This never returns Failure. Callers get Success holding either the mapped status or Error. A
     * failure's error must be an Exception for the cast to succeed.
     */
    suspend fun fetchStatus(params: Params): Result2<Result> {
        val result = repository
            .getPaymentStatus(params.paymentId, params.paymentType.value)
            .flatMap { response ->
                Result2.Success(
                    response.toStatusResult(),
                )
            }
        // A failure is reported as a successful Error result
        return when (result) {
            is Result2.Failure -> Result2.Success(Result.Error(result.error as Exception))
            is Result2.Success -> result
        }
    }
}
