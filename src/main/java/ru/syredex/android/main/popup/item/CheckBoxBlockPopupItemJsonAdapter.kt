package ru.syredex.android.main.popup.item

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

/**
 * JSON adapter for [CheckBoxBlockPopupItem].
 */
class CheckBoxBlockPopupItemJsonAdapter(
moshi: s27
) : q36<CheckBoxBlockPopupItem>() {
/**
 * Indices 0 to 3 match the branches in a.
 */
val options: r46.a = r46.a.a_2.a("question", "options", "id",
        "position",
)

val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet(),
        "question")

val listOfCheckBoxPopupItemAdapter: q36<List<CheckBoxPopupItem>> =
moshi.b(y9c.d(List::class.java, CheckBoxPopupItem::class.java),
emptySet(), "options")

val intAdapter: q36<Int> = moshi.b(Int::class.javaPrimitiveType,
emptySet(), "id")

    override fun a(reader: r46): CheckBoxBlockPopupItem {
    var question: String? = null
    var options: List<CheckBoxPopupItem>? = null
    var id: Int? = null
    var position: Int? = null
    reader.d()
    while (reader.N()) {
        // this. is needed because the local options list shadows the name table.
        when (reader.H0(this.options)) {
            0 -> question = stringAdapter.a(reader) ?:
        throw pjc.o("question", "question", reader)
            1 -> options = listOfCheckBoxPopupItemAdapter.a(reader) ?:
        throw pjc.o("options_", "options", reader)
            2 -> id = intAdapter.a(reader) ?:
        throw pjc.o("id", "id", reader)
            3 -> position = intAdapter.a(reader) ?:
        throw pjc.o("position", "position", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.S0()
                reader.U0()
            }
        }
    }
    reader.u()
    // question and options are both required. A missing one throws only after the whole object has
    // been consumed; id and position are optional.
    if (question == null) {
        throw pjc.h("question", "question", reader)
    }
    if (options == null) {
        throw pjc.h("options_", "options", reader)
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
    override fun e(writer: x46, value: CheckBoxBlockPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.N("question")
        stringAdapter.e(writer, value.question)
        writer.N("options")
        listOfCheckBoxPopupItemAdapter.e(writer, value.options)
        writer.N("id")
        intAdapter.e(writer, value.id)
        writer.N("position")
        intAdapter.e(writer, value.position)
        writer.u()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckBoxBlockPopupItem").append(')')
    }
}
