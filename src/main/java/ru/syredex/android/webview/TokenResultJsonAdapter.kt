/*
 * Converts between TokenResult and a JSON object with an optional token string. Nothing is
 * required here: reading stores whatever the string adapter returns and skips other keys. Writing
 * always names token.
 */
package ru.syredex.android.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class TokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "token")

    public override fun fromJson(reader: JsonReader): TokenResult {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both {} and {"token":null} give a TokenResult whose token is null.
        return TokenResult(
                token = token
        )
    }

    public override fun toJson(writer: JsonWriter, value: TokenResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // With a null token, whether the name and the null are output depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TokenResult").append(')') }
}
