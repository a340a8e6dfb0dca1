/*
 * Maps {"pts": {...}} to PtsResponse and back, passing the inner value through the Pts adapter
 * taken from Moshi at construction. fromJson requires the key to be present and non-null, ignores
 * other keys, and keeps the last value if "pts" repeats. toJson writes only that key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Pts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PtsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PtsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pts")

    private val ptsAdapter: JsonAdapter<Pts> = moshi.adapter(
        Pts::class.java,
        emptySet(),
        "pts"
    )

    override fun fromJson(reader: JsonReader): PtsResponse {
        reader.beginObject()

        var pts: Pts? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pts = ptsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pts", "pts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // pts can be null here only if the key never appeared, since an explicit null throws
        // inside the loop.
        if (pts == null) throw Util.missingProperty("pts", "pts", reader)

        return PtsResponse(pts = pts)
    }

    override fun toJson(writer: JsonWriter, value: PtsResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("pts")
        ptsAdapter.toJson(writer, value.pts)
        writer.endObject()
    }

    /**
     * 33 is the exact output length: 21 for "GeneratedJsonAdapter(", 11 for "PtsResponse", 1 for
     * ')'.
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("PtsResponse").append(')')
    }
}
