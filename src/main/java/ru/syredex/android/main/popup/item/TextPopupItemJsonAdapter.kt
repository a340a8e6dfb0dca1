/*
 * Converts TextPopupItem to and from a JSON object with seven keys through Moshi. Reading copies
 * each known key into a local variable and uses a bitmask to record which of the five constructor
 * parameters appeared. If all five appeared, the item is built directly. Otherwise a defaults
 * constructor is found by reflection, looked up once and cached, and it fills the absent ones. The
 * id and position keys are not constructor parameters, so they are assigned to the built item
 * afterwards, and writing emits all seven keys in a fixed order.
 */
package ru.syredex.android.main.popup.item

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class TextPopupItemJsonAdapter(moshi: Moshi) : JsonAdapter<TextPopupItem>() {

    /**
     * Cached reflective constructor, volatile so a value cached by one thread is visible to
     * others; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TextPopupItem>? = null

    /**
     * Order matters: selectName returns the index of the matched name in this list, and the when
     * in fromJson maps each index to a field.
     */
    private val options = JsonReader.Options.of(
        "text",
        "textColor",
        "font",
        "textSize",
        "gravity",
        "id",
        "position",
    )
    private val textAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val textColorAdapter = moshi.adapter<String>(String::class.java, emptySet(), "textColor")
    private val fontAdapter = moshi.adapter<TextPopupItem.FontWeight>(TextPopupItem.FontWeight::class.java, emptySet(), "font")
    /**
     * Used for textSize and also reused for id and position, since all three are plain Int values.
     */
    private val textSizeAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "textSize")
    private val gravityAdapter = moshi.adapter<TextPopupItem.Gravity>(TextPopupItem.Gravity::class.java, emptySet(), "gravity")

    override fun toString(): String = "GeneratedJsonAdapter(TextPopupItem)"

    override fun fromJson(reader: JsonReader): TextPopupItem {
        // Primitive placeholder: when textSize is absent its mask bit stays set, and the
        // constructor's own default replaces this 0.
        var textSize: Int = 0
        reader.beginObject()
        // Each constructor parameter found in the JSON clears its bit
        var mask = -1
        var text: String? = null
        var textColor: String? = null
        var font: TextPopupItem.FontWeight? = null
        var gravity: TextPopupItem.Gravity? = null
        var id: Int? = null
        var position: Int? = null
        while (reader.hasNext()) {
            // -1 means a name not in options; the name and its whole value are skipped, so unknown
            // keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // textColor is the only field here that may be null; an explicit null still
                    // counts as present and clears bit 1.
                    textColor = textColorAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    font = fontAdapter.fromJson(reader) ?: throw Util.unexpectedNull("font", "font", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    textSize = textSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textSize", "textSize", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    gravity = gravityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gravity", "gravity", reader)
                    mask = mask and 0x10.inv()
                }
                // id and position clear no bit because they are assigned after construction rather
                // than passed to it.
                5 -> id = textSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> position = textSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        val item: TextPopupItem
        // Clearing bits 0 to 4 of -1 leaves -32, so this branch runs only when all five
        // constructor keys appeared. With only text and font, mask is -1 and ~1 and ~4 = -6, and
        // the else branch runs with bits 1, 3 and 4 set for textColor, textSize and gravity.
        if (mask == -32) {
            item = TextPopupItem(
                text = text!!,
                textColor = textColor,
                font = font!!,
                textSize = textSize,
                gravity = gravity!!,
            )
        } else {
            // Missing parameters are filled in by the synthetic defaults constructor
            val constructor = this.constructorRef ?: TextPopupItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                TextPopupItem.FontWeight::class.java,
                Int::class.javaPrimitiveType,
                TextPopupItem.Gravity::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Each set bit in mask makes the
            // constructor use that parameter's default, so the nulls passed for absent fields are
            // not used.
            item = constructor.newInstance(text, textColor, font, textSize, gravity, mask, null)
        }
        // An absent id or position leaves the value the constructor set.
        item.id = id ?: item.id
        item.position = position ?: item.position
        return item
    }

    override fun toJson(writer: JsonWriter, value: TextPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("textColor")
        textColorAdapter.toJson(writer, value.textColor)
        writer.name("font")
        fontAdapter.toJson(writer, value.font)
        writer.name("textSize")
        textSizeAdapter.toJson(writer, value.textSize)
        writer.name("gravity")
        gravityAdapter.toJson(writer, value.gravity)
        // id and position are written too, so the output feeds back into the post-construction
        // assignments in fromJson.
        writer.name("id")
        textSizeAdapter.toJson(writer, value.id)
        writer.name("position")
        textSizeAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
