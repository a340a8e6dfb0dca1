/*
 * Converts AuthResponse to and from JSON, mapping the key userId to the property id and salt to
 * salt. fromJson reads keys in any order into nullable locals, skips unknown keys and builds the
 * object only after the closing brace, so both keys are required. toJson writes both keys, userId
 * first.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class AuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthResponse>() {
    /**
     * Index 0 is userId and 1 is salt, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "salt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(),
        "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "salt")

    /**
     * An explicit null throws from Util.o inside the loop. A key still missing after the loop
     * throws from Util.h. Both name the property and its JSON key.
     */
    override fun fromJson(reader: JsonReader): AuthResponse {
        // Null until the key is read, so after the loop null means userId was absent.
        var id: Int? = null
        var salt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "userId", reader)
                1 -> salt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salt", "salt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with both keys absent the error names id.
        return AuthResponse(
            id = id ?: throw Util.missingProperty("id", "userId", reader),
            salt = salt ?: throw Util.missingProperty("salt", "salt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.id)
        writer.name("salt")
        stringAdapter.toJson(writer, value.salt)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(AuthResponse): 21, 12 and 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }
}
