/*
 * Maps PhoneResponse to a JSON object whose only key, msisdn, holds the phone string. Reading
 * skips any other key and requires msisdn to be present and non-null. Writing always emits exactly
 * that one key.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, setOf<Annotation>(), "phone")

    override fun fromJson(reader: JsonReader): PhoneResponse {
        var phone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property phone and the JSON key msisdn, since the
                // two differ.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "msisdn", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent msisdn leaves phone null, so missingProperty is thrown here, after the whole
        // object has been consumed.
        return PhoneResponse(
            phone = phone ?: throw Util.missingProperty("phone", "msisdn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneResponse?) {
        // A null value throws; callers that need null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhoneResponse)"
    }
}
