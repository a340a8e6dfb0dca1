/*
 * Reads and writes UserHashResponse as a JSON object with one required string field, "hash". The
 * string adapter comes from Moshi. Unknown names are skipped, and a null or missing hash throws
 * rather than producing an object.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserHashResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserHashResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hash")

    /**
     * Null results from this adapter are rejected in fromJson, so the property stays non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hash")

    /**
     * 38 is the 21-character prefix plus the 16-character class name plus 1.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserHashResponse").append(')') }

    public override fun fromJson(reader: JsonReader): UserHashResponse {
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If "hash" repeats, the last value read is kept.
                0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
                        reader)
            }
        }
        reader.endObject()
        // An object without "hash" throws missingProperty naming hash.
        return UserHashResponse(
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserHashResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }
}
