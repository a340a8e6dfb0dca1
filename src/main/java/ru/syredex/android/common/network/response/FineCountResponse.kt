package ru.syredex.android.common.network.response

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Both fields are non-null with no defaults, so both keys are required.
 */
@s36(generateAdapter = true)
data class FineCountResponse(
    @p36(name = "carId")
    val carId: Long,
    @p36(name = "count")
    val count: Int
)
