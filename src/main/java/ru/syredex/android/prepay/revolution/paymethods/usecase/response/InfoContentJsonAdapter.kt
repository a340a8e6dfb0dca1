/*
 * Reads and writes InfoContent JSON for Moshi. It matches the two names through an options list
 * and parses both values with one shared String adapter.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class InfoContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description"
    )

    /**
     * Both fields are non-null Strings, so this one adapter serves title and description alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): InfoContent {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails right away with unexpectedNull naming the field; for example,
                // {"title":null} throws here.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, name and value, so extra fields in the JSON
                    // are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never came leaves its local null, and missingProperty throws; for example,
        // {"title":"a"} fails on description.
        return InfoContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(InfoContent).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("InfoContent").append(')')
    }
}
