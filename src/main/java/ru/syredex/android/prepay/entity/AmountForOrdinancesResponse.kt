/*
 * Moshi model with no defaults, so a missing "amountsInfo", "totalAmount" or "totalFeeAmount"
 * fails parsing.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmountForOrdinancesResponse(
    @Json(name = "amountsInfo")
    val amountsInfo: List<AmountInfo>,
    @Json(name = "totalAmount")
    val totalAmount: Long,
    @Json(name = "totalFeeAmount")
    val totalFeeAmount: Long
)
