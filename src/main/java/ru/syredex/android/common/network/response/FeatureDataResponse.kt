/*
 * Wraps an optional FeatureData object read from the featureData key.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureDataResponse(
    @Json(name = "featureData")
    val featureData: FeatureData?
)
