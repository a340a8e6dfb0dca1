package ru.syredex.android.main.popup.item

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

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
val options: r46.Options = r46.Options.of("items", "id", "position",
)

val listOfButtonPopupItemAdapter: q36<List<ButtonPopupItem>> =
moshi.adapter(y9c.newParameterizedType(List::class.java, ButtonPopupItem::class.java),
emptySet(), "items")

val intAdapter: q36<Int> = moshi.adapter(Int::class.javaPrimitiveType,
emptySet(), "id")

    override fun fromJson(reader: r46): ButtonBlockPopupItem {
    var items: List<ButtonPopupItem>? = null
    var id: Int? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // A key given an explicit JSON null throws at once, while a missing key is checked
            // only after the whole object is read.
            0 -> items = listOfButtonPopupItemAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("items", "items", reader)
            1 -> id = intAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("id", "id", reader)
            2 -> position = intAdapter.fromJson(reader) ?:
        throw pjc.unexpectedNull("position", "position", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Only items is required; a block with no items key fails.
    if (items == null) {
        throw pjc.missingProperty("items", "items", reader)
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
    override fun toJson(writer: x46, value: ButtonBlockPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfButtonPopupItemAdapter.toJson(writer, value.items)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ButtonBlockPopupItem").append(')')
    }
}
