/*
 * Converts StsResponse to and from a JSON object whose only known member, "sts", is required and
 * handled by the Sts adapter from Moshi; other names are skipped on reading.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Sts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sts")
    private val stsAdapter: JsonAdapter<Sts> = moshi.adapter(Sts::class.java, emptySet(), "sts")

    /**
     * 33 equals 21 prefix characters, plus 11 for the class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StsResponse {
        var sts: Sts? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent name fails
                // after the loop with missingProperty, so the two errors tell the cases apart.
                0 -> sts = stsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sts", "sts",
                                                                                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StsResponse(
            sts = sts ?: throw Util.missingProperty("sts", "sts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StsResponse?) {
        // checkNotNull throws IllegalStateException for a null value; callers with nullable values
        // need the nullSafe() wrapper.
        checkNotNull(value_) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("sts")
        stsAdapter.toJson(writer, value_.sts)
        writer.endObject()
    }
}
