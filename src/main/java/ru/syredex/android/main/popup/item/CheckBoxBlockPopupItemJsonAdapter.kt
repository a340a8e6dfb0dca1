/*
 * Reads and writes a CheckBoxBlockPopupItem as a JSON object with question, options, id and
 * position. fromJson collects each known field, rejects explicit nulls and skips unknown names. It
 * then requires question and options before calling the constructor. id and position, which live
 * in the base class, are copied on afterwards. toJson writes all four fields in a fixed order.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * JSON adapter for [CheckBoxBlockPopupItem].
 */
class CheckBoxBlockPopupItemJsonAdapter(
moshi: Moshi
) : JsonAdapter<CheckBoxBlockPopupItem>() {
/**
 * selectName returns indexes in this order (0 question, 1 options, 2 id, 3 position), and the when
 * branches depend on it.
 */
val options: JsonReader.Options = JsonReader.Options.of("question", "options", "id",
        "position",
)

val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

val listOfCheckBoxPopupItemAdapter: JsonAdapter<List<CheckBoxPopupItem>> =
moshi.adapter(Types.newParameterizedType(List::class.java, CheckBoxPopupItem::class.java),
emptySet(), "options")

val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
emptySet(), "id")

    override fun fromJson(reader: JsonReader): CheckBoxBlockPopupItem {
    var question: String? = null
    var options: List<CheckBoxPopupItem>? = null
    var id: Int? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // The this qualifier is needed because the local list named options shadows this Options
        // field inside the method.
        when (reader.selectName(this.options)) {
            0 -> question = stringAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("question", "question", reader)
            1 -> options = listOfCheckBoxPopupItemAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("options_", "options", reader)
            2 -> id = intAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("id", "id", reader)
            3 -> position = intAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("position", "position", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Both question and options lack defaults, so an object missing either one fails after the
    // whole object has been read.
    if (question == null) {
        throw Util.missingProperty("question", "question", reader)
    }
    if (options == null) {
        throw Util.missingProperty("options_", "options", reader)
    }
    val result = CheckBoxBlockPopupItem(
            question = question,
            options = options)
    // A missing id or position keeps 0 from construction.
    result.id = id ?: result.id
    result.position = position ?: result.position
    return result
    }

    override fun toJson(writer: JsonWriter, value: CheckBoxBlockPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("options")
        listOfCheckBoxPopupItemAdapter.toJson(writer, value.options)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckBoxBlockPopupItem").append(')')
    }
}
