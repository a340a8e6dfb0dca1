/*
 * Converts EditTextPopupItem to and from a JSON object with question, hint, id and position keys.
 * fromJson requires question and hint, rejects an explicit null on any key and skips unrecognised
 * keys. It builds the item from the two texts and then sets the inherited id and position only
 * where the JSON gave them. toJson writes all four keys in the same order.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditTextPopupItemJsonAdapter(moshi: Moshi) : JsonAdapter<EditTextPopupItem>() {
    /**
     * Position in this list is the selectName result handled by the when branches, from 0 for
     * question to 3 for position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("question", "hint", "id", "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "question")

    /**
     * Shared by id and position.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): EditTextPopupItem {
        reader.beginObject()
        var _question: String? = null
        var _hint: String? = null
        var _id: Int? = null
        var _position: Int? = null
        while(reader.hasNext()) {
        when (reader.selectName(options)) {
            // A JSON null throws here even though the key is present, so the two required texts
            // can never be null.
            0 -> _question = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("question", "question", reader)
            1 -> _hint = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hint", "hint", reader)
            2 -> _id = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
            3 -> _position = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("position", "position", reader)
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        }
            }
        reader.endObject()
        // The check on question runs before the check on hint, so when both keys are missing the
        // error names question.
        return EditTextPopupItem(_question ?:
                throw Util.missingProperty("question", "question", reader), _hint ?:
                throw Util.missingProperty("hint", "hint", reader)).apply {
            // id and position are not constructor parameters, so they are assigned after
            // construction, and an absent key keeps the item's current value.
            this.id = (_id ?: id)
            this.position = (_position ?: position)
        }
    }

    override fun toJson(writer: JsonWriter, _value: EditTextPopupItem?) {
        // Callers must wrap the adapter with nullSafe() to write a null item.
        if (_value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("question")
            stringAdapter.toJson(this, _value.question)
            name("hint")
            stringAdapter.toJson(this, _value.hint)
            name("id")
            intAdapter.toJson(this, _value.id)
            name("position")
            intAdapter.toJson(this, _value.position)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EditTextPopupItem").append(')')
    }
}
