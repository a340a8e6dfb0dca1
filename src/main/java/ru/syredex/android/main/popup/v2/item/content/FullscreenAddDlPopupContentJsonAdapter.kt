/*
 * Converts FullscreenAddDlPopupContent to and from a JSON object with eight keys through Moshi.
 * Reading copies each known key into a local variable and records in a bitmask which of the seven
 * defaulted parameters appeared. It rejects input that lacks a non-null number. When all seven
 * defaulted keys appeared, the class is built directly; otherwise a defaults constructor, found by
 * reflection and kept in constructorRef, fills the absent ones. Writing emits all eight keys in a
 * fixed order.
 */
package ru.syredex.android.main.popup.v2.item.content

import java.lang.reflect.Constructor
import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class FullscreenAddDlPopupContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FullscreenAddDlPopupContent>() {

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
     * may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FullscreenAddDlPopupContent>? = null

    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "close",
        "image",
        "background1",
        "background2",
        "number",
        "button",
    )
    /**
     * Shared by title, subtitle and close, which are all WidgetText.
     */
    private val titleAdapter = moshi.adapter<WidgetText>(WidgetText::class.java, emptySet(), "title")
    /**
     * Shared by image, background1 and background2; number has its own String adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "image")
    private val numberAdapter = moshi.adapter<String>(String::class.java, emptySet(), "number")
    private val buttonAdapter = moshi.adapter<WidgetButton>(WidgetButton::class.java, emptySet(), "button")

    override fun toString(): String = "GeneratedJsonAdapter(FullscreenAddDlPopupContent)"

    override fun fromJson(reader: JsonReader): FullscreenAddDlPopupContent {
        reader.beginObject()
        // Each defaulted constructor parameter found in the JSON clears its bit
        var mask = -1
        var title: WidgetText? = null
        var subtitle: WidgetText? = null
        var close: WidgetText? = null
        var image: String? = null
        var background1: String? = null
        var background2: String? = null
        var number: String? = null
        var button: WidgetButton? = null
        while (reader.hasNext()) {
            // Indices follow the order of options; -1 marks an unknown key, whose name and value
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subtitle = titleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    close = titleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    background1 = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    background2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                // number clears no bit because it has no default, so bit 6 always stays set and
                // the defaults constructor ignores it. An explicit null fails here at once.
                6 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                7 -> {
                    button = buttonAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 5 and 7 of -1 gives -192, so this branch runs only when every
        // defaulted key appeared. For input holding just number, mask stays -1 and the reflective
        // path runs with every optional property at its default.
        if (mask == -192) {
            return FullscreenAddDlPopupContent(
                title = title,
                subtitle = subtitle,
                close = close,
                image = image,
                background1 = background1,
                background2 = background2,
                number = number ?: throw Util.missingProperty("number", "number", reader),
                button = button,
            )
        }
        // Missing parameters are filled in by the synthetic defaults constructor
        val constructor = this.constructorRef ?: FullscreenAddDlPopupContent::class.java.getDeclaredConstructor(
            WidgetText::class.java,
            WidgetText::class.java,
            WidgetText::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            WidgetButton::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // An absent number fails here only after the whole object was read, with a
        // missing-property error rather than the null error from the read loop. The mask and a
        // null marker follow the eight values.
        return constructor.newInstance(
            title,
            subtitle,
            close,
            image,
            background1,
            background2,
            number ?: throw Util.missingProperty("number", "number", reader),
            button,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: FullscreenAddDlPopupContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("close")
        titleAdapter.toJson(writer, value.close)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("background1")
        stringAdapter.toJson(writer, value.background1)
        writer.name("background2")
        stringAdapter.toJson(writer, value.background2)
        // number is non-null in the class, so this key always carries a string; the optional keys
        // are passed to their adapters even when null.
        writer.name("number")
        numberAdapter.toJson(writer, value.number)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.endObject()
    }
}
