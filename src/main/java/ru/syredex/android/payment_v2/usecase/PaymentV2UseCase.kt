/*
 * Fetches a started payment's status from BackendApi by request id and maps the success value to
 * CheckPaymentStatusResult. It also defines the JSON body for a payment service request.
 */
package ru.syredex.android.payment_v2.usecase

import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import unnamed.BackendApi
import unnamed.CheckPaymentStatusUseCase
import unnamed.Result
import unnamed.mapRight
import unnamed.toStatusResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The public api is also handed to SbpBanksLoader by the SBP presenter. execute is a suspend call,
 * so callers need a coroutine.
 */
class PaymentV2UseCase(val api: BackendApi) {

    /**
     * generateAdapter = true makes Moshi use PaymentV2UseCase_PaymentServiceBodyJsonAdapter for
     * this class. The Kotlin property services travels as additionalServices in JSON.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentServiceBody(
        @Json(name = "method")
        val method: PaymentV2Method,
        @Json(name = "additionalServices")
        val services: List<ServiceInfo>,
        @Json(name = "type")
        val type: String,
        @Json(name = "totalAmount")
        val totalAmount: Long,
        @Json(name = "isSaveMethod")
        val isSaveMethod: Boolean
    )

    /** A status check of a started payment. */
    data class PaymentV2Request(val requestId: Int)

    /** The started payment's status (v2/payment-direct/payment/status), as the payment screen acts on it. */
    suspend fun execute(request: PaymentV2Request): Result<Exception, CheckPaymentStatusUseCase.CheckPaymentStatusResult> =
        api.getPaymentStatusV2(request.requestId).mapRight { it.toStatusResult() }
}
