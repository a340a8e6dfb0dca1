/*
 * Converts CarouselItemWidget to and from a flat JSON object of thirteen named fields. fromJson
 * collects each field into a local, chosen by the index selectName returns, and skips unknown
 * names. It then checks that title and action were present before building the widget. toJson
 * writes all thirteen fields back in a fixed order. Three shared adapters do the value work: one
 * for optional strings, one for the two required strings and one for the optional boolean.
 */
package ru.syredex.android.feed.widget.carousel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Logger3

class CarouselItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselItemWidget>() {

    /**
     * selectName returns the position in this list, so the numbered branches in fromJson must be
     * renumbered if a name is added or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background1",
        "background2",
        "title",
        "subtitle",
        "textColor",
        "buttonText",
        "buttonTextColor",
        "buttonColor",
        "backgroundImage",
        "isBackgroundMultiply",
        "buttonAction",
        "action",
        "event"
    )

    /**
     * Shared by the ten optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "background1")

    /**
     * Built from the same String type as the nullable adapter; title and action are kept non-null
     * by the checks in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType asks Moshi for boxed Boolean, whose adapter accepts JSON null, instead of
     * primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBackgroundMultiply")

    override fun fromJson(reader: JsonReader): CarouselItemWidget {
        var background1: String? = null
        var background2: String? = null
        var title: String? = null
        var subtitle: String? = null
        var textColor: String? = null
        var buttonText: String? = null
        var buttonTextColor: String? = null
        var buttonColor: String? = null
        var backgroundImage: String? = null
        var isBackgroundMultiply: Boolean? = null
        var buttonAction: String? = null
        var action: String? = null
        var event: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional fields take an explicit null as null, and a repeated key simply
                // overwrites the earlier value.
                0 -> background1 = nullableStringAdapter.fromJson(reader)
                1 -> background2 = nullableStringAdapter.fromJson(reader)
                // title rejects an explicit null here; an absent title is caught after the loop.
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> textColor = nullableStringAdapter.fromJson(reader)
                5 -> buttonText = nullableStringAdapter.fromJson(reader)
                6 -> buttonTextColor = nullableStringAdapter.fromJson(reader)
                7 -> buttonColor = nullableStringAdapter.fromJson(reader)
                8 -> backgroundImage = nullableStringAdapter.fromJson(reader)
                // isBackgroundMultiply stays tri-state: true, false, or null when absent or null.
                9 -> isBackgroundMultiply = nullableBooleanAdapter.fromJson(reader)
                10 -> buttonAction = nullableStringAdapter.fromJson(reader)
                11 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                12 -> event = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names such as "id" are dropped together with their whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // Checked after title, so JSON lacking both reports title as the missing property.
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        return CarouselItemWidget(
            background1 = background1,
            background2 = background2,
            title = title,
            subtitle = subtitle,
            textColor = textColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextColor,
            buttonColor = buttonColor,
            backgroundImage = backgroundImage,
            isBackgroundMultiply = isBackgroundMultiply,
            buttonAction = buttonAction,
            action = action,
            event = event
        )
    }

    /**
     * Every field is named, including null ones; whether a null entry such as "subtitle":null
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CarouselItemWidget?) {
        if (value != null) {
            writer.beginObject()
            writer.name("background1")
            nullableStringAdapter.toJson(writer, value.background1)
            writer.name("background2")
            nullableStringAdapter.toJson(writer, value.background2)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("subtitle")
            nullableStringAdapter.toJson(writer, value.subtitle)
            writer.name("textColor")
            nullableStringAdapter.toJson(writer, value.textColor)
            writer.name("buttonText")
            nullableStringAdapter.toJson(writer, value.buttonText)
            writer.name("buttonTextColor")
            nullableStringAdapter.toJson(writer, value.buttonTextColor)
            writer.name("buttonColor")
            nullableStringAdapter.toJson(writer, value.buttonColor)
            writer.name("backgroundImage")
            nullableStringAdapter.toJson(writer, value.backgroundImage)
            writer.name("isBackgroundMultiply")
            nullableBooleanAdapter.toJson(writer, value.isBackgroundMultiply)
            writer.name("buttonAction")
            nullableStringAdapter.toJson(writer, value.buttonAction)
            writer.name("action")
            stringAdapter.toJson(writer, value.action)
            writer.name("event")
            nullableStringAdapter.toJson(writer, value.event)
            writer.endObject()
            return
        }
        Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for the class name, 1 for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("CarouselItemWidget").append(')')
        }
    }
}
