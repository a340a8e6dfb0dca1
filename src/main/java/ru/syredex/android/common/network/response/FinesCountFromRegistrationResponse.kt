/*
 * Describes the JSON payload of a fines count. The required integer must always be present, while
 * four optional notification and popup texts default to null when absent.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinesCountFromRegistrationResponse(
    @Json(name = "finesCount") val finesCount: Int,
    @Json(name = "notifyTitle") val notifyTitle: String? = null,
    @Json(name = "notifySubTitle") val notifySubtitle: String? = null,
    @Json(name = "popupTitle") val popupTitle: String? = null,
    @Json(name = "popupSubTitle") val popupSubtitle: String? = null,
)
