/*
 * Maps a JSON object holding a "banks" array to SbpBanksResponse and back. fromJson walks the
 * object's names, hands the "banks" value to a list-of-Bank adapter from Moshi and skips every
 * other name. toJson writes the list back under the same name. The member is required: a missing
 * or null "banks" ends reading with an exception.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SbpBanksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SbpBanksResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("banks")
    private val banksAdapter: JsonAdapter<List<Bank>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Bank::class.java),
            emptySet(),
            "banks"
        )

    /**
     * Capacity 38 is the exact length of the result: 21 prefix characters, 16 for the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SbpBanksResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SbpBanksResponse {
        var banks: List<Bank>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for "banks" and -1 for any other name; if "banks" appears twice,
            // the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    banks = banksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banks",
                                                                                       "banks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SbpBanksResponse(
            banks = banks ?: throw Util.missingProperty("banks", "banks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SbpBanksResponse?) {
        checkNotNull(value_) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("banks")
        banksAdapter.toJson(writer, value_.banks)
        writer.endObject()
    }
}
