/*
 * Converts between SnilsResponse and a JSON object with a required "snils" member, passing the
 * member itself to the Snils adapter that Moshi supplies. Reading ignores unknown names and fails
 * when "snils" is absent or null. Writing emits just that one member.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Snils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SnilsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SnilsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("snils")
    private val snilsAdapter: JsonAdapter<Snils> = moshi.adapter(Snils::class.java, emptySet(),
                                                                 "snils")

    /**
     * 35 is the exact length of the result: 21 prefix characters, 13 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SnilsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SnilsResponse {
        var snils: Snils? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    snils = snilsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snils",
                                                                                       "snils",
                                                                                       reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread; skipValue consumes it,
                    // including any nested object or array, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null snils here can only mean the name never appeared, since a JSON null value already
        // threw inside the loop.
        return SnilsResponse(
            snils = snils ?: throw Util.missingProperty("snils", "snils", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SnilsResponse?) {
        checkNotNull(value_) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("snils")
        snilsAdapter.toJson(writer, value_.snils)
        writer.endObject()
    }
}
