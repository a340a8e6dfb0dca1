/*
 * Holds the reply to a can-add check: a required canAdd flag plus an optional url and description.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCanAddResponse(@Json(name = "canAdd") val canAdd: Boolean, @Json(name = "url") val url: String?,
        @Json(name = "description") val description: String?)
