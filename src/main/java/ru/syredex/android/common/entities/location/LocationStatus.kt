/*
 * Parcelable states of location access: precision granted, GPS off, no permission, or unknown.
 */
package ru.syredex.android.common.entities.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LocationStatus : Parcelable {
    ENABLED_FINE,
    ENABLED_ONLY_COARSE,
    ENABLED_AND_GPS_OFF,
    NO_PERMISSION,
    UNKNOWN
}
