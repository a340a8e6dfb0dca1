/*
 * Holds a latitude and longitude with an optional time; it can be written to a Parcel and read
 * from JSON.
 */
package ru.syredex.android.common.entities.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationData(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "time")
    val time: Long? = null
) : Parcelable
