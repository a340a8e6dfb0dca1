/*
 * Reads and writes TransportResponse, whose transport property maps to the JSON name "car" and is
 * parsed by the Transport adapter taken from Moshi. Other names are skipped, and a null or absent
 * car throws with both names in the message. toJson rejects a null response.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Transport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransportResponse>() {
    /**
     * Index 0 from selectName means the name was "car"; -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car")

    private val transportAdapter: JsonAdapter<Transport> =
            moshi.adapter(Transport::class.java, emptySet(), "transport")

    /**
     * 39 is the 21-character prefix plus the 17-character class name plus 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TransportResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TransportResponse {
        var transport: Transport? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> transport = transportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transport",
                        "car", reader)
            }
        }
        reader.endObject()
        // transport can be null here only when no "car" field appeared, since a JSON null already
        // threw inside the loop.
        return TransportResponse(
            transport = transport ?: throw Util.missingProperty("transport", "car", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        transportAdapter.toJson(writer, value_.transport)
        writer.endObject()
    }
}
