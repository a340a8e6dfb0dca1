package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Feature
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * features cannot be null, though an empty list is still valid.
 */
@s36(generateAdapter = true)
data class FeaturesResponse(
    @p36(name = "features")
    val features: List<Feature>
)
