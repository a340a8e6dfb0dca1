/*
 * Converts @Coordinates LatLng values to and from one JSON string holding longitude, then
 * latitude, separated by whitespace.
 */
package ru.syredex.android.common.serializers

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class CoordinatesAdapter {

    @FromJson
    @Coordinates
    fun fromJson(reader: JsonReader): LatLng? =
        try {
            // "37.6 55.7" parses to LatLng(55.7, 37.6). An empty string, "null", a single token,
            // an unparsable number, or either coordinate equal to 0.0 all yield null.
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<LatLng>()
            else reader.nextString()
                .takeIf { it.isNotEmpty() && it != "null" }
                ?.run { split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() }
                ?.run { LatLng(this[1].toDouble(), this[0].toDouble()) }
                ?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    /**
     * A null LatLng is written as an empty string, which fromJson reads back as null.
     */
    @ToJson
    fun toJson(@Coordinates latLng: LatLng?): String =
        latLng?.run { "${longitude} ${latitude}" } ?: ""
}
