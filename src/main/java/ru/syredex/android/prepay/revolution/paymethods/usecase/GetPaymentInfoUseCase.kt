/*
 * Holds the BackendApi and two request types: PaymentInfoBody is the Moshi-serialized body, and
 * Params is the caller's input that GetPaymentInfoWithSbpBanksUseCase turns into that body.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase

import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.payment.usecase.ServiceInfo
import unnamed.BackendApi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PaymentType

class GetPaymentInfoUseCase(
    val repository: BackendApi
) {

    @JsonClass(generateAdapter = true)
    data class PaymentInfoBody(
        @Json(name = "type") val type: String,
        @Json(name = "ids") val ids: List<Long>,
        @Json(name = "services") val services: List<ServiceInfo>,
        @Json(name = "partialAmount") val partialAmount: Long?,
        @Json(name = "installedApps") val installedApps: List<String>
    )

    /**
     * installedApps is a var because GetPaymentInfoWithSbpBanksUseCase overwrites it with bank
     * schemes before building the body.
     */
    data class Params(
        val type: PaymentType,
        val ids: List<Long>,
        val services: List<ServiceInfo>,
        val partialAmount: Long?,
        val sbpBanks: List<Bank>?,
        var installedApps: List<String>
    )
}
