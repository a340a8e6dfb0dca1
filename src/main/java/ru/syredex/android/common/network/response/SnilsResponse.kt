/*
 * Response carrying one required snils value, read from the JSON name "snils".
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Snils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnilsResponse(
    @Json(name = "snils") val snils: Snils
)
