/*
 * Reads and writes InfoHorizontalItemWidget as a JSON object for Moshi. Property names are matched
 * through a prebuilt Options table whose index order drives the when branches in fromJson. Three
 * delegate adapters, taken from the Moshi instance, read and write the string, non-null string and
 * Long values. fromJson gathers each property into a local, skips unknown names, and throws when
 * title or action is null or absent. toJson writes all fourteen names in a fixed order.
 */
package ru.syredex.android.feed.widget.info.horizontal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only to look up the delegate adapters once at construction. Each
 * field is a val, so one instance serves every read and write.
 */
internal class InfoHorizontalItemWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoHorizontalItemWidget>() {

    /**
     * These positions must match the when branches in fromJson. selectName returns 4 for "title",
     * 12 for "action" and -1 for any name not listed, so reordering this list without renumbering
     * the branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background1",
        "background2",
        "image",
        "imageTopRight",
        "title",
        "subtitle",
        "amount",
        "textColor",
        "buttonText",
        "buttonTextColor",
        "buttonColor",
        "buttonAction",
        "action",
        "event"
    )

    /**
     * This nullable String delegate serves every optional text property. The last argument is a
     * field name that Moshi uses when reporting a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "background1")
    /**
     * This is the same String lookup, held apart for title and action, whose results fromJson
     * checks for null right after reading.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Long::class.javaObjectType requests java.lang.Long rather than the primitive, so amount can
     * come back as null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "InfoHorizontalItemWidget" + ")"
    }

    /**
     * Every local starts as null so that an absent required property can be detected after the
     * loop. If a name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): InfoHorizontalItemWidget {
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
            when (reader.selectName(options)) {
                0 -> background1 = stringAdapter.fromJson(reader)

                1 -> background2 = stringAdapter.fromJson(reader)

                2 -> image = stringAdapter.fromJson(reader)

                3 -> imageTopRight = stringAdapter.fromJson(reader)

                4 -> {
                    title = nonNullStringAdapter.fromJson(reader)
                    // An explicit JSON null for title fails here with unexpectedNull, while a
                    // title that is missing entirely is caught later by missingProperty.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                5 -> subtitle = stringAdapter.fromJson(reader)

                6 -> amount = longAdapter.fromJson(reader)

                7 -> textColor = stringAdapter.fromJson(reader)

                8 -> buttonText = stringAdapter.fromJson(reader)

                9 -> buttonTextColor = stringAdapter.fromJson(reader)

                10 -> buttonColor = stringAdapter.fromJson(reader)

                11 -> buttonAction = stringAdapter.fromJson(reader)

                12 -> {
                    action = nonNullStringAdapter.fromJson(reader)
                    // The same rule as for title applies: action present as null is rejected at
                    // once.
                    if (action == null) {
                        throw unexpectedNull("action", "action", reader)
                    }
                }

                13 -> event = stringAdapter.fromJson(reader)

                -1 -> {
                    // Both the name and its value are consumed, so reading resumes at the next
                    // property. For example, {"title":"A","action":"b","extra":1} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required properties are checked only after the object is closed, so their position
        // within the JSON does not matter.
        reader.endObject()
        return InfoHorizontalItemWidget(
            background1 = background1,
            background2 = background2,
            image = image,
            imageTopRight = imageTopRight,
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle,
            amount = amount,
            textColor = textColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextColor,
            buttonColor = buttonColor,
            buttonAction = buttonAction,
            action = action ?: throw missingProperty("action", "action", reader),
            event = event
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoHorizontalItemWidget?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every name is written, even when its value is null. A null is emitted through the
        // delegate, and JsonWriter keeps or drops that name depending on its serializeNulls
        // setting.
        writer.beginObject()
        writer.name("background1")
        stringAdapter.toJson(writer, value.background1)
        writer.name("background2")
        stringAdapter.toJson(writer, value.background2)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("imageTopRight")
        stringAdapter.toJson(writer, value.imageTopRight)
        writer.name("title")
        nonNullStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonTextColor")
        stringAdapter.toJson(writer, value.buttonTextColor)
        writer.name("buttonColor")
        stringAdapter.toJson(writer, value.buttonColor)
        writer.name("buttonAction")
        stringAdapter.toJson(writer, value.buttonAction)
        writer.name("action")
        nonNullStringAdapter.toJson(writer, value.action)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
