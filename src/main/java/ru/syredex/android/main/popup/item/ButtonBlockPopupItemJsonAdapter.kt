package ru.syredex.android.main.popup.item

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

/**
 * JSON adapter for [ButtonBlockPopupItem].
 */
class ButtonBlockPopupItemJsonAdapter(
moshi: s27
) : q36<ButtonBlockPopupItem>() {
/**
 * The index of each name here is the branch number used in a, so reordering names means
 * renumbering those branches.
 */
val options: r46.a = r46.a.a_2.a("items", "id", "position",
)

val listOfButtonPopupItemAdapter: q36<List<ButtonPopupItem>> =
moshi.b(y9c.d(List::class.java, ButtonPopupItem::class.java),
emptySet(), "items")

val intAdapter: q36<Int> = moshi.b(Int::class.javaPrimitiveType,
emptySet(), "id")

    override fun a(reader: r46): ButtonBlockPopupItem {
    var items: List<ButtonPopupItem>? = null
    var id: Int? = null
    var position: Int? = null
    reader.d()
    while (reader.N()) {
        when (reader.H0(options)) {
            // A key given an explicit JSON null throws at once, while a missing key is checked
            // only after the whole object is read.
            0 -> items = listOfButtonPopupItemAdapter.a(reader) ?:
        throw pjc.o("items", "items", reader)
            1 -> id = intAdapter.a(reader) ?:
        throw pjc.o("id", "id", reader)
            2 -> position = intAdapter.a(reader) ?:
        throw pjc.o("position", "position", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.S0()
                reader.U0()
            }
        }
    }
    reader.u()
    // Only items is required; a block with no items key fails.
    if (items == null) {
        throw pjc.h("items", "items", reader)
    }
    val result = ButtonBlockPopupItem(
            items = items)
    // id and position are not constructor parameters, so they are set after construction; absent
    // keys keep the zero from BasePopupItem.
    result.id = id ?: result.id
    result.position = position ?: result.position
    return result
    }

    /**
     * All three keys are always written, even when id and position are still zero.
     */
    override fun e(writer: x46, value: ButtonBlockPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.N("items")
        listOfButtonPopupItemAdapter.e(writer, value.items)
        writer.N("id")
        intAdapter.e(writer, value.id)
        writer.N("position")
        intAdapter.e(writer, value.position)
        writer.u()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ButtonBlockPopupItem").append(')')
    }
}
