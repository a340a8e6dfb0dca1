package ru.syredex.android.payment.error.usecase

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * All five properties are required and non-null; each JSON name matches its property.
 */
@s36(generateAdapter = true)
data class Card(
    @p36(name = "paymentSystem")
    val paymentSystem: String,
    @p36(name = "card")
    val card: String,
    @p36(name = "transactionId")
    val transactionId: String,
    @p36(name = "lastPaymentId")
    val lastPaymentId: String,
    @p36(name = "icon")
    val icon: String
)
