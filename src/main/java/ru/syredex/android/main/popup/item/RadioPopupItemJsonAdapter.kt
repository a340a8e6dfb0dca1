/*
 * Reads and writes RadioPopupItem as a JSON object. option is required; id and position are
 * optional and are set on the item after it is built. Unknown keys are skipped and a JSON null for
 * any known key throws.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RadioPopupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadioPopupItem>() {

    /**
     * Indexes 0, 1 and 2 line up with the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("option", "id", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "option"
    )

    /**
     * Shared by id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): RadioPopupItem {
        reader.beginObject()
        var option: String? = null
        var id: Int? = null
        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> option = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("option", "option", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        // A missing option key throws. Input such as {"id": 3} fails here, while {"option": "Yes"}
        // yields an item whose id and position are left as constructed.
        option ?: throw Util.missingProperty("option", "option", reader)
        val result = RadioPopupItem(
            option = option
        )
        id ?.let { result.id = it }
        position ?.let { result.position = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RadioPopupItem?) {
        // Writing a null value throws; wrap the adapter with nullSafe() for nullable fields.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option")
        stringAdapter.toJson(writer, value.option)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the label's length.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RadioPopupItem)") }
}
