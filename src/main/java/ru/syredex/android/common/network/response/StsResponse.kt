/*
 * Response carrying one required Sts value under the JSON name "sts".
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Sts
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StsResponse(
    @Json(name = "sts") val sts: Sts
)
