/*
 * Pairs a key with a label, read from and written to JSON keys of the same names.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "key")
    val key: String,
    @Json(name = "label")
    val label: String
)
