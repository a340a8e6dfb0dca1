/*
 * Top-level payment info holding payment methods, ids that can be paid, amount details and a
 * total, all of them required. The JSON key "methods" maps to paymentMethods.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import ru.syredex.android.prepay.entity.AmountInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoResponse(
    @Json(name = "methods") val paymentMethods: List<PaymentMethod>,
    @Json(name = "canBePaidIds") val canBePaidIds: List<Long>,
    @Json(name = "amountsInfo") val amountsInfo: List<AmountInfo>,
    @Json(name = "totalInfo") val totalInfo: TotalInfo
)
