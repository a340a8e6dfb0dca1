package ru.syredex.android.common.entities.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only locationData and zoom lack defaults. When omitted, the corner points become null and
 * isFocusOnTopScreen becomes false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CarBoxCameraPosition(
    @Json(name = "locationData")
    val locationData: LocationData,
    @Json(name = "topLeftPoint")
    val topLeftPoint: LocationData? = null,
    @Json(name = "bottomRightPoint")
    val bottomRightPoint: LocationData? = null,
    @Json(name = "isFocusOnTopScreen")
    val isFocusOnTopScreen: Boolean = false,
    @Json(name = "zoom")
    val zoom: Float
) : Parcelable {
    companion object {
        init {
            // Builds a position at (0, 0) with zoom 0 when the class is loaded; the result is not kept.
            CarBoxCameraPosition(LocationData(0.0, 0.0), zoom = 0.0f)
        }
    }
}
