/*
 * Converts CustomPopup to and from JSON. fromJson reads the six keys into locals, skips unknown
 * ones and clears a bit in mask0 for each defaulted property it meets. When all five defaulted
 * properties were present, it calls the primary constructor. Otherwise it calls the constructor
 * that takes a mask, so that Kotlin fills in the absent defaults. toJson always writes every key,
 * including null colours.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomPopupJsonAdapter(moshi: Moshi) : JsonAdapter<CustomPopup>() {
    /**
     * Caches the reflective default-filling constructor between calls. Volatile makes a stored
     * reference visible to other threads, and concurrent first calls simply look the constructor
     * up more than once.
     */
    @Volatile
    private var constructorRef: Constructor<CustomPopup>? = null

    /**
     * Index order must match the when branches and the bit each branch clears in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "closeIconColor", "backgroundColor", "title",
        "titleColor", "items")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "closeIconColor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each element is decoded by whatever adapter this Moshi instance provides for BasePopupItem.
     */
    private val nullableListOfBasePopupItemAdapter: JsonAdapter<List<BasePopupItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        BasePopupItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): CustomPopup {
        // Starts at 0L so the cast below succeeds on the direct path; when id is absent, the mask
        // makes the constructor ignore this value.
        var _id: Long? = 0L
        reader.beginObject()
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        var _closeIconColor: String? = null
        var _backgroundColor: String? = null
        var _title: String? = null
        var _titleColor: String? = null
        var _items: List<BasePopupItem>? = null
        while(reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                _id = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
                // Bits 0 to 4 stand for id, closeIconColor, backgroundColor, title and titleColor,
                // in constructor order.
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                _closeIconColor = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 2.inv()
            }
            2 -> {
                _backgroundColor = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 4.inv()
            }
            3 -> {
                _title = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("title", "title", reader)
                mask0 = mask0 and 8.inv()
            }
            4 -> {
                _titleColor = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            // items has no default, so it takes no mask bit, and a JSON null for it throws.
            5 -> _items = nullableListOfBasePopupItemAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("items", "items", reader)
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        }
            }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared (-1 and not 31), which means all five defaulted keys
        // appeared, so every argument is known and no reflection is needed.
        if (mask0 == -32) {
            return CustomPopup(_id as Long, _closeIconColor,
            _backgroundColor, _title as String, _titleColor, _items ?:
                throw Util.missingProperty("items", "items", reader))
        }
        // The parameter list is the six properties followed by an Int mask and the marker type,
        // which is how Kotlin exposes a constructor that applies defaults.
        val localConstructor: Constructor<CustomPopup> = this.constructorRef
            ?: CustomPopup::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which arguments to replace with defaults. For
        // example, JSON holding only title and items gives -1 and not 8 = -9, so id, both colours
        // and titleColor take their defaults and the null locals passed for them are ignored.
        return localConstructor.newInstance(_id, _closeIconColor, _backgroundColor, _title,
            _titleColor, _items ?: throw Util.missingProperty("items", "items", reader),
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, _value: CustomPopup?) {
        if (_value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("id")
            longAdapter.toJson(this, _value.id)
            name("closeIconColor")
            nullableStringAdapter.toJson(this, _value.closeIconColor)
            name("backgroundColor")
            nullableStringAdapter.toJson(this, _value.backgroundColor)
            name("title")
            stringAdapter.toJson(this, _value.title)
            name("titleColor")
            nullableStringAdapter.toJson(this, _value.titleColor)
            name("items")
            nullableListOfBasePopupItemAdapter.toJson(this, _value.items)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CustomPopup").append(')')
    }
}
