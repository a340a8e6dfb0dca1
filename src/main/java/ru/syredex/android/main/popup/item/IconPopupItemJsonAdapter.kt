/*
 * Converts IconPopupItem to and from JSON with url, iconColor, id and position keys. fromJson
 * tracks in mask0 which of the two defaulted constructor properties were present. With both
 * present it calls the constructor directly; otherwise it calls a reflective constructor that
 * fills the defaults. On both paths it then sets id and position from the JSON when they were
 * given. toJson writes all four keys, including a null iconColor.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconPopupItemJsonAdapter(moshi: Moshi) : JsonAdapter<IconPopupItem>() {
    /**
     * Holds the default-filling constructor after the first lookup, and it is volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<IconPopupItem>? = null

    /**
     * The index in this list is the selectName result matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "iconColor", "id", "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconColor")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): IconPopupItem {
        reader.beginObject()
        var _url: String? = null
        var _iconColor: String? = null
        var _id: Int? = null
        var _position: Int? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        while(reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                _url = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("url", "url", reader)
                // Bit 0 is url and bit 1 is iconColor, following constructor parameter order.
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                _iconColor = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 2.inv()
            }
            // id and position take no mask bit because the constructor does not set them, and a
            // JSON null for either one throws.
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
        val result: IconPopupItem
        // -4 is -1 with bits 0 and 1 cleared, so both url and iconColor were read and the cast of
        // _url cannot fail.
        if (mask0 == -4) {
            result = IconPopupItem(_url as String, _iconColor)
        } else {
            // Looks up the constructor that takes url, iconColor, an Int mask and the marker type,
            // so that Kotlin applies the defaults for set bits.
            val localConstructor: Constructor<IconPopupItem> = this.constructorRef
                ?: IconPopupItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // If url is missing, mask0 is -2 (bit 0 still set), so the constructor replaces the
            // null _url with the empty-string default.
            result = localConstructor.newInstance(_url, _iconColor, mask0, null)
        }
        // Applied after either construction path, so a missing id or position keeps the value the
        // built item already has.
        result.id = (_id ?: result.id)
        result.position = (_position ?: result.position)
        return result
    }

    override fun toJson(writer: JsonWriter, _value: IconPopupItem?) {
        if (_value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("url")
            stringAdapter.toJson(this, _value.url)
            name("iconColor")
            nullableStringAdapter.toJson(this, _value.iconColor)
            name("id")
            intAdapter.toJson(this, _value.id)
            name("position")
            intAdapter.toJson(this, _value.position)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("IconPopupItem").append(')')
    }
}
