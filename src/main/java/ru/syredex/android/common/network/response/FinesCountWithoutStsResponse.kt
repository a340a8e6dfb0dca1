/*
 * Models a JSON response whose "finesCount" object carries an STS id, car id and fine count, each
 * defaulting to zero when absent.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinesCountWithoutStsResponse(
    @Json(name = "finesCount")
    val info: Info = Info()
) {
    @JsonClass(generateAdapter = true)
    data class Info(
        @Json(name = "stsId")
        val stsId: Long = 0,
        @Json(name = "carId")
        val carId: Long = 0,
        @Json(name = "count")
        val finesCount: Int = 0,
    )
}
