/*
 * Holds a Moshi-serialized record of an optional utm source and a required list of history
 * strings.
 */
package ru.syredex.android.common.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class TrackingExtInfoProvider {
    @JsonClass(generateAdapter = true)
    data class TrackingExtInfo(
        @Json(name = "utmSource") val utmSource: String?,
        @Json(name = "history") val history: List<String>
    )
}
