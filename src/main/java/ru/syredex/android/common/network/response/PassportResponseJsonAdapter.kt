/*
 * Converts PassportResponse to and from a JSON object with the single required key "passport",
 * handing the nested value to Moshi's Passport adapter. Unknown keys are skipped and the last
 * repeated "passport" wins. An absent key, or a null from the nested adapter, throws rather than
 * building a response.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Passport

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PassportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PassportResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("passport")

    private val passportAdapter: JsonAdapter<Passport> = moshi.adapter(Passport::class.java, emptySet(), "passport")

    override fun fromJson(reader: JsonReader): PassportResponse {
        var passport: Passport? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: in {"passport": {...}, "x": 1}, passport matches index 0 and x gets -1.
                // The value of x is then skipped whole, including any nested objects or arrays.
                0 -> passport = passportAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passport", "passport", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PassportResponse(
            passport = passport ?: throw Util.missingProperty("passport", "passport", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PassportResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passport")
        passportAdapter.toJson(writer, value.passport)
        writer.endObject()
    }

    /**
     * Capacity 38 = 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PassportResponse").append(')')
    }
}
