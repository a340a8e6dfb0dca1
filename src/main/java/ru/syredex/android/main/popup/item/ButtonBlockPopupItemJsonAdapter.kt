/*
 * Reads and writes a ButtonBlockPopupItem as a JSON object with the fields items, id and position.
 * fromJson gathers each known field into a nullable local, rejects explicit nulls and skips
 * unknown names. It then builds the item from items alone and copies id and position onto it
 * afterwards, because they belong to the base class rather than the constructor. toJson writes all
 * three fields in a fixed order and throws on a null value.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * JSON adapter for [ButtonBlockPopupItem].
 */
class ButtonBlockPopupItemJsonAdapter(
moshi: Moshi
) : JsonAdapter<ButtonBlockPopupItem>() {
/**
 * The indexes that selectName returns follow this order (0 items, 1 id, 2 position), and the when
 * branches rely on it.
 */
val options: JsonReader.Options = JsonReader.Options.of("items", "id", "position",
)

val listOfButtonPopupItemAdapter: JsonAdapter<List<ButtonPopupItem>> =
moshi.adapter(Types.newParameterizedType(List::class.java, ButtonPopupItem::class.java),
emptySet(), "items")

val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
emptySet(), "id")

    override fun fromJson(reader: JsonReader): ButtonBlockPopupItem {
    var items: List<ButtonPopupItem>? = null
    var id: Int? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> items = listOfButtonPopupItemAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("items", "items", reader)
            1 -> id = intAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("id", "id", reader)
            2 -> position = intAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("position", "position", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // items has no default, so an object without it fails here, while id and position may be
    // absent.
    if (items == null) {
        throw Util.missingProperty("items", "items", reader)
    }
    val result = ButtonBlockPopupItem(
            items = items)
    // A missing id or position keeps the value set at construction, which is 0.
    result.id = id ?: result.id
    result.position = position ?: result.position
    return result
    }

    override fun toJson(writer: JsonWriter, value: ButtonBlockPopupItem?) {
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
