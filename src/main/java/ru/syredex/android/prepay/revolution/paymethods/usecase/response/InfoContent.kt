package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Both fields are required; the adapter rejects a null or missing value for either.
 */
@s36(generateAdapter = true)
data class InfoContent(
    @p36(name = "title") val title: String,
    @p36(name = "description") val description: String,
)
