/*
 * Moshi adapter that converts InfoHorizontalItemLoaderWidget to and from a JSON object with
 * fifteen keys. fromJson keeps one nullable local per key, fills them while streaming through the
 * object in whatever order the keys arrive, skips unknown keys, and then constructs the widget;
 * only url is required and non-null. toJson hands every property to the writer in declared order,
 * using three property adapters that are resolved once at construction.
 */
package ru.syredex.android.feed.widget.info.horizontal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class InfoHorizontalItemLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<InfoHorizontalItemLoaderWidget>() {

    /**
     * Position here is the branch number in fromJson: "url" is 0 and "event" is 14, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "background1", "background2", "image", "imageTopRight", "title", "subtitle", "amount", "textColor", "buttonText", "buttonTextColor", "buttonColor", "buttonAction", "action", "event")

    /**
     * Looked up for String just like nullableStringAdapter; the difference lies in the url branch,
     * which rejects a null result.
     */
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "background1")

    /**
     * javaObjectType asks for boxed java.lang.Long, so a JSON null yields null instead of failing
     * as a primitive long would; a fractional number such as 1.5 still makes the read fail.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(InfoHorizontalItemLoaderWidget)"

    override fun fromJson(reader: JsonReader): InfoHorizontalItemLoaderWidget {
        var url: String? = null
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
        // Keys may arrive in any order, and a repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            // -1 means the name is not among the fifteen options, so its name and value are
            // skipped and the loop moves on to the next key.
            when (reader.selectName(options)) {
                - 1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for url throws here, while a missing url is caught only after
                // the loop.
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)

                // Every other key accepts null, and a key absent from the object also leaves its
                // local at null, so afterwards the two cases cannot be told apart.
                1 -> background1 = nullableStringAdapter.fromJson(reader)

                2 -> background2 = nullableStringAdapter.fromJson(reader)

                3 -> image = nullableStringAdapter.fromJson(reader)

                4 -> imageTopRight = nullableStringAdapter.fromJson(reader)

                5 -> title = nullableStringAdapter.fromJson(reader)

                6 -> subtitle = nullableStringAdapter.fromJson(reader)

                // amount is the only number in the object; the other fourteen keys are all read as
                // strings.
                7 -> amount = nullableLongAdapter.fromJson(reader)

                8 -> textColor = nullableStringAdapter.fromJson(reader)

                9 -> buttonText = nullableStringAdapter.fromJson(reader)

                10 -> buttonTextColor = nullableStringAdapter.fromJson(reader)

                11 -> buttonColor = nullableStringAdapter.fromJson(reader)

                12 -> buttonAction = nullableStringAdapter.fromJson(reader)

                13 -> action = nullableStringAdapter.fromJson(reader)

                14 -> event = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // With only {"url":"u"} the result has url "u" and all fourteen other properties null.
        return InfoHorizontalItemLoaderWidget(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            background1 = background1,
            background2 = background2,
            image = image,
            imageTopRight = imageTopRight,
            title = title,
            subtitle = subtitle,
            amount = amount,
            textColor = textColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextColor,
            buttonColor = buttonColor,
            buttonAction = buttonAction,
            action = action,
            event = event
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoHorizontalItemLoaderWidget?) {
        // A null value throws instead of writing JSON null; the message points to nullSafe() for
        // that case.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("url")
        // url goes first, matching its position in options, though readers accept any key order.
        urlAdapter.toJson(writer, value.url)

        writer.name("background1")
        nullableStringAdapter.toJson(writer, value.background1)

        writer.name("background2")
        nullableStringAdapter.toJson(writer, value.background2)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)

        writer.name("imageTopRight")
        nullableStringAdapter.toJson(writer, value.imageTopRight)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("amount")
        // amount is written through the Long adapter, so it comes out as a JSON number and not a
        // string.
        nullableLongAdapter.toJson(writer, value.amount)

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
        nullableStringAdapter.toJson(writer, value.action)

        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)

        // Closes the object opened by beginObject above; without this call the writer is left
        // inside an unfinished object.
        writer.endObject()
    }
}
