package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

class AuthResponseJsonAdapter(
    moshi: s27
) : q36<AuthResponse>() {
    /**
     * Index order matches the when branches in a(): 0 is userId, 1 is salt.
     */
    private val options: r46.Options = r46.Options.of("userId", "salt")

    private val intAdapter: q36<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(),
        "id")

    private val stringAdapter: q36<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "salt")

    /**
     * An explicit null throws from pjc.o inside the loop. A key still missing after the loop
     * throws from pjc.h. Both name the property and its JSON key.
     */
    override fun fromJson(reader: r46): AuthResponse {
        var id: Int? = null
        var salt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("id", "userId", reader)
                1 -> salt = stringAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("salt", "salt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthResponse(
            id = id ?: throw pjc.missingProperty("id", "userId", reader),
            salt = salt ?: throw pjc.missingProperty("salt", "salt", reader)
        )
    }

    override fun toJson(writer: x46, value: AuthResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under userId, the same key a() reads, so the output reads back in.
        writer.name("userId")
        intAdapter.toJson(writer, value.id)
        writer.name("salt")
        stringAdapter.toJson(writer, value.salt)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }
}
