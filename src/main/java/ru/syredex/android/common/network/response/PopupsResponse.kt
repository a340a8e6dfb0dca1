/*
 * Holds a popup list, which is empty by default when the popups key is missing.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.Popup

@JsonClass(generateAdapter = true)
data class PopupsResponse(
    @Json(name = "popups") val popups: List<Popup> = emptyList()
)
