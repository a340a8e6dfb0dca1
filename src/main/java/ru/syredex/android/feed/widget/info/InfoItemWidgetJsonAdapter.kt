/*
 * Reads and writes InfoItemWidget as a JSON object with Moshi. fromJson matches each key against a
 * fixed name table and stores its value in a local variable. After the object closes, it checks
 * the two required properties and builds the widget. toJson writes all fourteen keys in the same
 * order as that table. The three delegate adapters are shared across properties of the same type.
 */
package ru.syredex.android.feed.widget.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoItemWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoItemWidget>() {
    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * depend on it. For example, "amount" is index 6 and "action" is index 12. This list and those
     * branches must be changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background1",
        "background2", "image", "imageTopRight", "title", "subtitle", "amount", "textColor",
        "buttonText", "buttonTextColor", "buttonColor", "buttonAction", "action", "event")

    /**
     * Shared by the eleven nullable string properties, which are every string except title and
     * action.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "background1")

    /**
     * Used only for title and action. Its fromJson can still return null for a JSON null, which is
     * why the callers check the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    /**
     * javaObjectType asks for java.lang.Long, the boxed type, so a JSON null or a missing amount
     * can be held as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "amount")

    /**
     * Every local starts as null, so an absent key leaves its property null. If a key appears
     * twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): InfoItemWidget {
        var background1: String? = null
        var background2: String? = null
        var image: String? = null
        var imageTopRight: String? = null
        var title: String? = null
        var subtitle: String? = null
        var amount: Long? = null
        var textColor: String? = null
        var buttonText: String? = null
        var buttonTextColor: String? = null
        var buttonColor: String? = null
        var buttonAction: String? = null
        var action: String? = null
        var event: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(this.options)) {
                0 -> background1 = nullableStringAdapter.fromJson(reader)
                1 -> background2 = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> imageTopRight = nullableStringAdapter.fromJson(reader)
                // An explicit null for title fails at once with unexpectedNull. A title key that
                // never appears is reported later by missingProperty.
                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title",
                    reader)

                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> amount = longAdapter.fromJson(reader)
                7 -> textColor = nullableStringAdapter.fromJson(reader)
                8 -> buttonText = nullableStringAdapter.fromJson(reader)
                9 -> buttonTextColor = nullableStringAdapter.fromJson(reader)
                10 -> buttonColor = nullableStringAdapter.fromJson(reader)
                11 -> buttonAction = nullableStringAdapter.fromJson(reader)
                12 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action",
                    reader)

                13 -> event = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are skipped, so the reader is positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required properties are checked only after the whole object has been consumed.
        reader.endObject()
        return InfoItemWidget(
            background1 = background1,
            background2 = background2,
            image = image,
            imageTopRight = imageTopRight,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            amount = amount,
            textColor = textColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextColor,
            buttonColor = buttonColor,
            buttonAction = buttonAction,
            action = action ?: throw Util.missingProperty("action", "action", reader),
            event = event,
        )
    }

    /**
     * A null value is rejected rather than written. Nullable properties are passed to their
     * adapters even when null, so every key is emitted.
     */
    override fun toJson(writer: JsonWriter, value: InfoItemWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background1")
        nullableStringAdapter.toJson(writer, value.background1)
        writer.name("background2")
        nullableStringAdapter.toJson(writer, value.background2)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("imageTopRight")
        nullableStringAdapter.toJson(writer, value.imageTopRight)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        // amount goes through the boxed Long adapter, so a null amount is passed to it as well.
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonTextColor")
        nullableStringAdapter.toJson(writer, value.buttonTextColor)
        writer.name("buttonColor")
        nullableStringAdapter.toJson(writer, value.buttonColor)
        writer.name("buttonAction")
        nullableStringAdapter.toJson(writer, value.buttonAction)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the length of the result: 21 characters for the opening text, 14 for
     * InfoItemWidget and 1 for the closing parenthesis. The builder therefore never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InfoItemWidget").append(')')
    }
}
