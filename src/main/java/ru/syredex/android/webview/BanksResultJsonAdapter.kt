package ru.syredex.android.webview

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

internal class BanksResultJsonAdapter(moshi: s27) : q36<BanksResult>() {
    /**
     * The read loop's branch numbers follow this name order: "banks" is 0, and any other name
     * gives -1.
     */
    private val options: r46.Options = r46.Options.of("banks")

    private val listOfStringAdapter: q36<List<String>> =
        moshi.adapter(y9c.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "banks")

    public override fun fromJson(reader: r46): BanksResult {
        reader.beginObject()
        var banks: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of being stored. If the key repeats, the last
                // value wins.
                0 -> banks = listOfStringAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("banks",
                        "banks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // banks is still null here only if the key never appeared, and that case throws too.
        return BanksResult(
                banks = banks ?: throw pjc.missingProperty("banks", "banks", reader)
        )
    }

    public override fun toJson(writer: x46, value: BanksResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banks")
        listOfStringAdapter.toJson(writer, value.banks)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BanksResult").append(')') }
}
