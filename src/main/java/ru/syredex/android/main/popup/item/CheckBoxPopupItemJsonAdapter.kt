/*
 * Converts CheckBoxPopupItem to and from a JSON object with option, id and position keys. fromJson
 * collects each recognised key into a nullable local and skips any other key with its value. It
 * then builds the item from option alone and overwrites the inherited id and position only where
 * the JSON supplied them. toJson writes all three keys in a fixed order.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckBoxPopupItemJsonAdapter(moshi: Moshi) : JsonAdapter<CheckBoxPopupItem>() {
    /**
     * The order of these names fixes the index selectName returns, so 0 is option, 1 is id and 2
     * is position in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("option", "id", "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "option")

    /**
     * One Int adapter serves both id and position.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CheckBoxPopupItem {
        reader.beginObject()
        var _option: String? = null
        var _id: Int? = null
        var _position: Int? = null
        while(reader.hasNext()) {
        when (reader.selectName(options)) {
            // An explicit JSON null for any of the three keys throws instead of falling back to a
            // default.
            0 -> _option = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("option", "option", reader)
            1 -> _id = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
            2 -> _position = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("position", "position", reader)
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        }
            }
        reader.endObject()
        // A missing option throws, while a missing id or position leaves the value the newly built
        // item already holds.
        return CheckBoxPopupItem(_option ?:
                throw Util.missingProperty("option", "option", reader)).apply {
            this.id = (_id ?: id)
            this.position = (_position ?: position)
        }
    }

    override fun toJson(writer: JsonWriter, _value: CheckBoxPopupItem?) {
        // Nullable values have to be wrapped with nullSafe(), because this adapter never emits a
        // JSON null for the whole item.
        if (_value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("option")
            stringAdapter.toJson(this, _value.option)
            name("id")
            intAdapter.toJson(this, _value.id)
            name("position")
            intAdapter.toJson(this, _value.position)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CheckBoxPopupItem").append(')')
    }
}
