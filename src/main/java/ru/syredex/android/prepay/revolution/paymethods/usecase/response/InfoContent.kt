/*
 * Holds a title and a description, and Moshi requires both to be present and non-null when it
 * reads this from JSON.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoContent(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
)
