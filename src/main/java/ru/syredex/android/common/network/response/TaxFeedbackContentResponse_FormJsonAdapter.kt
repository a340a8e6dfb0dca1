/*
 * Converts the JSON object for TaxFeedbackContentResponse.Form to and from the Kotlin object with
 * Moshi. fromJson walks the object's names and hands each known value to a nested adapter taken
 * from the Moshi instance at construction. It also records in a bit mask which of the five
 * properties appeared. The mask then decides between the plain constructor and a reflective call
 * to the defaults constructor, which is cached in constructorRef. toJson writes the same five
 * names back in a fixed order.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaxFeedbackContentResponse_FormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxFeedbackContentResponse.Form>() {
    /**
     * The order of names fixes the indexes selectName returns: image 0, title 1, subtitle 2, hint
     * 3, button 4. These match the branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "subtitle", "hint",
            "button")

    /**
     * Used for both image and hint, since both are nullable strings; title and subtitle likewise
     * share the WidgetText adapter below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    private val nullableWidgetTextAdapter: JsonAdapter<WidgetText?> =
            moshi.adapter(WidgetText::class.java, emptySet(), "title")

    private val nullableWidgetButtonAdapter: JsonAdapter<WidgetButton?> =
            moshi.adapter(WidgetButton::class.java, emptySet(), "button")

    @Volatile
    private var constructorRef: Constructor<TaxFeedbackContentResponse.Form>? = null

    /**
     * Capacity 53 is the 21-character prefix plus the 31-character class name plus the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TaxFeedbackContentResponse.Form").append(')') }

    public override fun fromJson(reader: JsonReader): TaxFeedbackContentResponse.Form {
        reader.beginObject()
        // Starts with all 32 bits set; each property read clears its own bit, so a bit still set
        // means that property never appeared in the JSON.
        var mask = -1
        var image: String? = null
        var title: WidgetText? = null
        var subtitle: WidgetText? = null
        var hint: String? = null
        var button: WidgetButton? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its declared default.
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = nullableWidgetTextAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    subtitle = nullableWidgetTextAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    button = nullableWidgetButtonAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // When all five were read, only the low five bits are clear: -1 with 0x1F cleared is
        // 0xffffffe0, so no default is needed.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TaxFeedbackContentResponse.Form(
                image = image,
                title = title,
                subtitle = subtitle,
                hint = hint,
                button = button
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TaxFeedbackContentResponse.Form> =
                this.constructorRef ?: TaxFeedbackContentResponse.Form::class.java.getDeclaredConstructor(String::class.java,
                        WidgetText::class.java, WidgetText::class.java, String::class.java, WidgetButton::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so getDeclaredConstructor normally runs once per adapter instance.
                    this.constructorRef = it
                }
            // The mask fills the Int parameter and the marker slot gets null; set bits select the
            // declared defaults. Example: if only title and button are present, the mask is
            // 0xffffffed, so image, subtitle and hint take their defaults.
            return localConstructor.newInstance(
                image,
                title,
                subtitle,
                hint,
                button,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TaxFeedbackContentResponse.Form?) {
        // A null value throws instead of writing JSON null; callers that need null support wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property in the order of options; how null values appear is left to the
        // nested adapters and the writer.
        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("title")
        nullableWidgetTextAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableWidgetTextAdapter.toJson(writer, value_.subtitle)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("button")
        nullableWidgetButtonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
