/*
 * Reads and writes LocationData as a JSON object with latitude, longitude and time through Moshi.
 * fromJson collects the three fields. If time was present it builds the object with the primary
 * constructor. Otherwise it uses the Kotlin default-argument constructor, which it looks up by
 * reflection once and caches in constructorRef. toJson writes the three names in a fixed order.
 */
package ru.syredex.android.common.entities.location

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationDataJsonAdapter(moshi: Moshi) : JsonAdapter<LocationData>() {
    /**
     * selectName returns the index of a matched name here, 0 to 2, or -1 for any other key.
     */
    private val options = JsonReader.Options.of("latitude", "longitude", "time")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<LocationData>? = null

    override fun fromJson(reader: JsonReader): LocationData {
        var latitude: Double? = null
        var longitude: Double? = null
        var time: Long? = null
        // This is a default-argument bitmask, where a set bit means use that parameter's default.
        // -1 sets every bit, and reading time clears bit 2 (value 4), so -1 becomes -5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws unexpectedNull at once, while a key that never appears is
                // reported after the loop as missingProperty.
                0 -> latitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                2 -> {
                    // The mask changes even when time is read as null, since an explicit null
                    // still replaces the default.
                    time = this.nullableLongAdapter.fromJson(reader)
                    mask = -5
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used directly.
        if (mask == -5) {
            return LocationData(
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                time = time
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // The parameters match the synthetic constructor: the three properties, the int mask,
            // then the marker type, passed as null below.
            constructor = LocationData::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        return constructor.newInstance(
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            time,
            Integer.valueOf(mask),
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)
        writer.name("time")
        this.nullableLongAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationData)"
    }
}
