/*
 * Request body holding a payment id, a payment type and a bank name, mapped by Moshi to JSON keys
 * of the same names.
 */
package ru.syredex.android.payment.usecase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveBankBody(

    @Json(name = "paymentId")
    val paymentId: Int,

    @Json(name = "type")
    val type: String,

    @Json(name = "bank")
    val bank: String
)
