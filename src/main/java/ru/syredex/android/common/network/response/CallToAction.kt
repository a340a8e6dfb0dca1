/*
 * Holds one call-to-action entry as five required strings: type, icon URL, title, subtitle and
 * action, read from JSON keys of the same names.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallToAction(
    @Json(name = "type")
    val type: String,

    @Json(name = "iconUrl")
    val iconUrl: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String,

    @Json(name = "action")
    val action: String
)
