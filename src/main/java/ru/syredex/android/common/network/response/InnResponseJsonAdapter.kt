/*
 * Converts JSON objects shaped like {"inn": ...} into InnResponse and back, handing the nested
 * value to the Inn adapter that Moshi supplies. fromJson checks each name against a one-entry
 * options table and keeps the last "inn" value it sees. It skips unknown keys and throws if "inn"
 * never appears. toJson writes that same single key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Inn

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InnResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InnResponse>() {

    /**
     * Pre-encoded name table: selectName returns 0 for "inn" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inn")

    private val innAdapter: JsonAdapter<Inn> = moshi.adapter(Inn::class.java, emptySet(), "inn")

    override fun fromJson(reader: JsonReader): InnResponse {
        var inn: Inn? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> inn = innAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inn", "inn", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with inn still null, so construction throws
        // instead of returning a response.
        return InnResponse(
            inn = inn ?: throw Util.missingProperty("inn", "inn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InnResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inn")
        innAdapter.toJson(writer, value.inn)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("InnResponse").append(')')
    }
}
