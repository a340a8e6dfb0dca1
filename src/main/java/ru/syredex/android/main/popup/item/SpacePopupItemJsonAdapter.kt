/*
 * Reads and writes SpacePopupItem as a JSON object with a required height and an optional id and
 * position, which are assigned after construction. Unknown keys are skipped and a JSON null for a
 * known key throws.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpacePopupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpacePopupItem>() {

    private val options = JsonReader.Options.of("height", "id", "position")

    /**
     * This single Int adapter handles height, id and position alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "height"
    )

    override fun fromJson(reader: JsonReader): SpacePopupItem {
        reader.beginObject()
        var height: Int? = null
        var id: Int? = null
        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        // A missing height throws. {"height": 16} on its own yields an item whose id and position
        // stay as constructed.
        height ?: throw Util.missingProperty("height", "height", reader)
        val result = SpacePopupItem(
            height = height
        )
        id ?.let { result.id = it }
        position ?.let { result.position = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SpacePopupItem?) {
        // A null value throws; nullable uses need nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the label.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(SpacePopupItem)") }
}
