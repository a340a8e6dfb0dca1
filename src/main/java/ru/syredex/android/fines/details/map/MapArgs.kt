/*
 * Map position, zoom and marker kind, passed as a Parcelable. writeToParcel and MapArgsCreator
 * must keep the same field order (lat, long, zoom, marker name), because the parcel stores values
 * by position, not by key.
 */
package ru.syredex.android.fines.details.map

import map.MarkerType
import android.os.Parcel
import android.os.Parcelable

data class MapArgs(
    val lat: Double,
    val long: Double,
    val zoom: Float,
    val markerType: MarkerType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(long)
        out.writeFloat(zoom)
        // The marker kind travels as its enum name and is restored with MarkerType.valueOf.
        out.writeString(markerType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MapArgs> = MapArgsCreator()
    }

    class MapArgsCreator : Parcelable.Creator<MapArgs> {
        override fun createFromParcel(parcel: Parcel): MapArgs {
            return MapArgs(
                lat = parcel.readDouble(),
                long = parcel.readDouble(),
                zoom = parcel.readFloat(),
                markerType = MarkerType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MapArgs?> = arrayOfNulls(size)
    }
}
