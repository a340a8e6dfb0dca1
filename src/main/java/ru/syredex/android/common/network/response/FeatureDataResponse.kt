package ru.syredex.android.common.network.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * featureData is nullable, so the response may omit it without failing the read.
 */
@s36(generateAdapter = true)
data class FeatureDataResponse(
    @p36(name = "featureData")
    val featureData: FeatureData?
)
