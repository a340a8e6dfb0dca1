/*
 * Converts {"tollRoad": {...}} to RoadResponse and back; the JSON key differs from the Kotlin
 * property road, which is passed as the property name to the exceptions. Unknown keys are skipped,
 * a repeated key keeps the last value, and a null or missing value aborts with an exception.
 * toJson needs a non-null value and writes only the "tollRoad" key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Road
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RoadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoadResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tollRoad")

    private val roadAdapter: JsonAdapter<Road> = moshi.adapter(
        Road::class.java,
        emptySet(),
        "road"
    )

    override fun fromJson(reader: JsonReader): RoadResponse {
        reader.beginObject()

        var road: Road? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> road = roadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("road", "tollRoad", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // road can be null here only if the key never appeared, since a JSON null throws earlier.
        if (road == null) throw Util.missingProperty("road", "tollRoad", reader)

        return RoadResponse(road = road)
    }

    override fun toJson(writer: JsonWriter, value: RoadResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("tollRoad")
        roadAdapter.toJson(writer, value.road)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("RoadResponse").append(')')
    }
}
