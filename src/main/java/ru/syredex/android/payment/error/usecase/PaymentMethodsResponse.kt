package ru.syredex.android.payment.error.usecase

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Both properties are required; a null or missing one fails the read.
 */
@s36(generateAdapter = true)
data class PaymentMethodsResponse(
    @p36(name = "methods")
    val methods: List<PaymentMethod>,
    @p36(name = "isShowHelpButton")
    val isShowHelpButton: Boolean
)
