package ru.syredex.android.payment_v2.usecase

import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import unnamed.BackendApi
import unnamed.CheckPaymentStatusUseCase
import unnamed.Result
import unnamed.mapRight
import unnamed.toStatusResult
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

class PaymentV2UseCase(val api: BackendApi) {

    @s36(generateAdapter = true)
    data class PaymentServiceBody(
        @p36(name = "method")
        val method: PaymentV2Method,
        @p36(name = "additionalServices")
        val services: List<ServiceInfo>,
        @p36(name = "type")
        val type: String,
        @p36(name = "totalAmount")
        val totalAmount: Long,
        @p36(name = "isSaveMethod")
        val isSaveMethod: Boolean
    )

    /** A status check of a started payment. */
    data class PaymentV2Request(val requestId: Int)

    /** The started payment's status (v2/payment-direct/payment/status), as the payment screen acts on it. */
    suspend fun execute(request: PaymentV2Request): Result<Exception, CheckPaymentStatusUseCase.CheckPaymentStatusResult> =
        api.getPaymentStatusV2(request.requestId).mapRight { it.toStatusResult() }
}
