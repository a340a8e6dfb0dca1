package ru.syredex.android.webview

import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

internal class TokenResultJsonAdapter(moshi: s27) : q36<TokenResult>() {
    private val options: r46.Options = r46.Options.of("token")

    private val stringAdapter: q36<String?> = moshi.adapter(String::class.java, emptySet(),
            "token")

    public override fun fromJson(reader: r46): TokenResult {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other adapters, there is no null check here, so a JSON null becomes a
                // null token.
                0 -> token = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves token null and does not throw.
        return TokenResult(
                token = token
        )
    }

    public override fun toJson(writer: x46, value: TokenResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This call always runs, including when token is null.
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * 33 = 21 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TokenResult").append(')') }
}
