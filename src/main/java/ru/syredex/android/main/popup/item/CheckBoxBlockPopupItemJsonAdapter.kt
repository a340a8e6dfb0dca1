package ru.syredex.android.main.popup.item

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

/**
 * JSON adapter for [CheckBoxBlockPopupItem].
 */
class CheckBoxBlockPopupItemJsonAdapter(
moshi: s27
) : q36<CheckBoxBlockPopupItem>() {
/**
 * Indices 0 to 3 match the branches in a.
 */
val options: r46.Options = r46.Options.of("question", "options", "id",
        "position",
)

val stringAdapter: q36<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

val listOfCheckBoxPopupItemAdapter: q36<List<CheckBoxPopupItem>> =
moshi.adapter(y9c.newParameterizedType(List::class.java, CheckBoxPopupItem::class.java),
emptySet(), "options")

val intAdapter: q36<Int> = moshi.adapter(Int::class.javaPrimitiveType,
emptySet(), "id")

    override fun fromJson(reader: r46): CheckBoxBlockPopupItem {
    var question: String? = null
    var options: List<CheckBoxPopupItem>? = null
    var id: Int? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // this. is needed because the local options list shadows the name table.
        when (reader.selectName(this.options)) {
            0 -> question = stringAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("question", "question", reader)
            1 -> options = listOfCheckBoxPopupItemAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("options_", "options", reader)
            2 -> id = intAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("id", "id", reader)
            3 -> position = intAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("position", "position", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // question and options are both required. A missing one throws only after the whole object has
    // been consumed; id and position are optional.
    if (question == null) {
        throw pjc.missingProperty("question", "question", reader)
    }
    if (options == null) {
        throw pjc.missingProperty("options_", "options", reader)
    }
    val result = CheckBoxBlockPopupItem(
            question = question,
            options = options)
    // Absent id and position keep the zero from BasePopupItem.
    result.id = id ?: result.id
    result.position = position ?: result.position
    return result
    }

    /**
     * All four keys are always written.
     */
    override fun toJson(writer: x46, value: CheckBoxBlockPopupItem?) {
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
