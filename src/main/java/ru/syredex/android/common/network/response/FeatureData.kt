package ru.syredex.android.common.network.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * A plain class, so equality is by reference; both fields may be null.
 */
@s36(generateAdapter = true)
class FeatureData(
    @p36(name = "url") val url: String?,
    @p36(name = "salePlacementGroupId") val salePlacementGroupId: Int?
)
