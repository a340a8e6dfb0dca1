package ru.syredex.android.common.network.response

import unnamed.p36
import unnamed.s36

/**
 * featureData is nullable, so the response may omit it without failing the read.
 */
@s36(generateAdapter = true)
data class FeatureDataResponse(
    @p36(name = "featureData")
    val featureData: FeatureData?
)
