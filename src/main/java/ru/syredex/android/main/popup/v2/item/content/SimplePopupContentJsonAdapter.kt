/*
 * Converts SimplePopupContent to and from a JSON object with four optional keys through Moshi.
 * Reading copies each known key into a local variable and records its presence in a bitmask. If
 * all four appeared, the class is built directly; otherwise a defaults constructor, found by
 * reflection and cached in constructorRef, supplies the rest. Writing emits all four keys in
 * order.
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

class SimplePopupContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimplePopupContent>() {

    /**
     * Volatile cache of the reflective constructor, shared across calls and threads.
     */
    @Volatile
    private var constructorRef: Constructor<SimplePopupContent>? = null

    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "image",
        "button",
    )
    /**
     * Serves both title and subtitle.
     */
    private val titleAdapter = moshi.adapter<WidgetText>(WidgetText::class.java, emptySet(), "title")
    private val imageAdapter = moshi.adapter<String>(String::class.java, emptySet(), "image")
    private val buttonAdapter = moshi.adapter<WidgetButton>(WidgetButton::class.java, emptySet(), "button")

    override fun toString(): String = "GeneratedJsonAdapter(SimplePopupContent)"

    override fun fromJson(reader: JsonReader): SimplePopupContent {
        reader.beginObject()
        var title: WidgetText? = null
        var subtitle: WidgetText? = null
        var image: String? = null
        var button: WidgetButton? = null
        // Each constructor parameter found in the JSON clears its bit
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still counts as present and clears the bit, giving the same
                    // null the default would.
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subtitle = titleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    button = buttonAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 3 cleared is -16, so only a fully populated object takes this branch.
        // With title and button alone, mask is -1 and ~1 and ~8 = -10, so subtitle and image come
        // from their defaults.
        if (mask == -16) {
            return SimplePopupContent(
                title = title,
                subtitle = subtitle,
                image = image,
                button = button,
            )
        }
        // Missing parameters are filled in by the synthetic defaults constructor
        val constructor = this.constructorRef ?: SimplePopupContent::class.java.getDeclaredConstructor(
            WidgetText::class.java,
            WidgetText::class.java,
            String::class.java,
            WidgetButton::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The Int mask tells the constructor which parameters to default; the final null fills the
        // marker parameter.
        return constructor.newInstance(title, subtitle, image, button, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SimplePopupContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.endObject()
    }
}
