/*
 * Converts OsagoPolicyItemWidget.PolicyOffer to and from a six-key JSON object through three Moshi
 * adapters: String, WidgetText and WidgetButton. fromJson dispatches on each key's index in
 * options and skips unknown keys. toJson writes the same six keys in the same order.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3

class OsagoPolicyItemWidget_PolicyOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsagoPolicyItemWidget.PolicyOffer>() {

    /**
     * The indexes 0 to 5 must match fromJson's branches, so "titleImage" is 0 and "action" is 5.
     */
    val options = JsonReader.Options.of(
        "titleImage",
        "subtitle",
        "button",
        "imageTopRight",
        "backgroundColor",
        "action"
    )

    /**
     * This String adapter also reads imageTopRight, backgroundColor and action.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "titleImage")
    val textAdapter = moshi.adapter<WidgetText>(WidgetText::class.java, emptySet(), "subtitle")
    val buttonAdapter = moshi.adapter<WidgetButton>(WidgetButton::class.java, emptySet(), "button")

    override fun toString(): String =
        StringUtils3.createBuilder(55, "GeneratedJsonAdapter(OsagoPolicyItemWidget.PolicyOffer)")

    /**
     * All six locals default to null, so {} produces a PolicyOffer with every property null. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): OsagoPolicyItemWidget.PolicyOffer {
        var titleImage: String? = null
        var subtitle: WidgetText? = null
        var button: WidgetButton? = null
        var imageTopRight: String? = null
        var backgroundColor: String? = null
        var action: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleImage = stringAdapter.fromJson(reader)
                1 -> subtitle = textAdapter.fromJson(reader)
                2 -> button = buttonAdapter.fromJson(reader)
                3 -> imageTopRight = stringAdapter.fromJson(reader)
                4 -> backgroundColor = stringAdapter.fromJson(reader)
                5 -> action = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value discards an unlisted key without
                    // leaving its value on the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OsagoPolicyItemWidget.PolicyOffer(
            titleImage = titleImage,
            subtitle = subtitle,
            button = button,
            imageTopRight = imageTopRight,
            backgroundColor = backgroundColor,
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemWidget.PolicyOffer?) {
        // A null offer is reported through Logger3, and nothing is written.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // The six keys are written in options order, whatever their values.
        writer.beginObject()
        writer.name("titleImage")
        stringAdapter.toJson(writer, value.titleImage)
        writer.name("subtitle")
        textAdapter.toJson(writer, value.subtitle)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("imageTopRight")
        stringAdapter.toJson(writer, value.imageTopRight)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
