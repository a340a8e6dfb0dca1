/*
 * Reads and writes TransportOwnerResponse, whose transportOwner property travels under the JSON
 * name "carOwner". The nested value goes to the TransportOwner adapter from Moshi. fromJson
 * ignores other names and throws when carOwner is null or absent. toJson writes the object back
 * under the same JSON name and rejects a null response.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.TransportOwner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransportOwnerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransportOwnerResponse>() {
    /**
     * Only "carOwner" is recognised; a "transportOwner" key in the JSON is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carOwner")

    private val transportOwnerAdapter: JsonAdapter<TransportOwner> =
            moshi.adapter(TransportOwner::class.java, emptySet(), "transportOwner")

    /**
     * 44 is the 21-character prefix plus the 22-character class name plus 1.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TransportOwnerResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TransportOwnerResponse {
        var transportOwner: TransportOwner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> transportOwner = transportOwnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transportOwner",
                        "carOwner", reader)
            }
        }
        reader.endObject()
        // If "carOwner" repeats, the last value read is kept; if it never appears, the call throws
        // here.
        return TransportOwnerResponse(
            transportOwner = transportOwner ?: throw Util.missingProperty("transportOwner",
                    "carOwner", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransportOwnerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carOwner")
        transportOwnerAdapter.toJson(writer, value_.transportOwner)
        writer.endObject()
    }
}
