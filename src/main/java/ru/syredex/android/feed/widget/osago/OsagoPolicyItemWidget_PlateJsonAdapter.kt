/*
 * Maps OsagoPolicyItemWidget.Plate to and from a JSON object with ten keys using Moshi adapters.
 * Text fields use WidgetText, seven fields are plain strings and "content" nests a PlateContent
 * object. fromJson runs one pass over the keys, dispatching on the index that selectName returns
 * against options. toJson writes the same ten keys in the same order.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3

class OsagoPolicyItemWidget_PlateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsagoPolicyItemWidget.Plate>() {

    /**
     * Positions 0 to 9 here match the when branches in fromJson. "content" at 8 is the only key
     * whose value is a nested object.
     */
    val options = JsonReader.Options.of(
        "number",
        "region",
        "imageTopRight",
        "imageCenter",
        "backgroundColor",
        "selectedBackgroundColor",
        "selectedTextColor",
        "action",
        "content",
        "eventPlateClicked"
    )

    val textAdapter = moshi.adapter<WidgetText>(WidgetText::class.java, emptySet(), "number")
    /**
     * One String adapter is shared by seven fields: imageTopRight, imageCenter, backgroundColor,
     * selectedBackgroundColor, selectedTextColor, action and eventPlateClicked.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "imageTopRight")
    /**
     * The nested PlateContent is read and written by the adapter Moshi supplies for that class.
     */
    val contentAdapter = moshi.adapter<OsagoPolicyItemWidget.PlateContent>(
        OsagoPolicyItemWidget.PlateContent::class.java,
        emptySet(),
        "content"
    )

    override fun toString(): String = StringUtils3.createBuilder(49, "GeneratedJsonAdapter(OsagoPolicyItemWidget.Plate)")

    /**
     * Each local stays null unless its key appears, so a missing "content" gives a Plate whose
     * content is null. A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OsagoPolicyItemWidget.Plate {
        var number: WidgetText? = null
        var region: WidgetText? = null
        var imageTopRight: String? = null
        var imageCenter: String? = null
        var backgroundColor: String? = null
        var selectedBackgroundColor: String? = null
        var selectedTextColor: String? = null
        var action: String? = null
        var content: OsagoPolicyItemWidget.PlateContent? = null
        var eventPlateClicked: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The branch order follows options. For {"number":{...},"action":"a"}, the keys return
            // 0 and 7.
            when (reader.selectName(options)) {
                0 -> number = textAdapter.fromJson(reader)
                1 -> region = textAdapter.fromJson(reader)
                2 -> imageTopRight = stringAdapter.fromJson(reader)
                3 -> imageCenter = stringAdapter.fromJson(reader)
                4 -> backgroundColor = stringAdapter.fromJson(reader)
                5 -> selectedBackgroundColor = stringAdapter.fromJson(reader)
                6 -> selectedTextColor = stringAdapter.fromJson(reader)
                7 -> action = stringAdapter.fromJson(reader)
                8 -> content = contentAdapter.fromJson(reader)
                9 -> eventPlateClicked = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped: the name is skipped first, then its value, so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OsagoPolicyItemWidget.Plate(
            number = number,
            region = region,
            imageTopRight = imageTopRight,
            imageCenter = imageCenter,
            backgroundColor = backgroundColor,
            selectedBackgroundColor = selectedBackgroundColor,
            selectedTextColor = selectedTextColor,
            action = action,
            content = content,
            eventPlateClicked = eventPlateClicked
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemWidget.Plate?) {
        // For a null Plate, Logger3 is notified and the writer gets no output.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Writes all ten keys in options order, null values included, and the content key
        // delegates the nested object to contentAdapter.
        writer.beginObject()
        writer.name("number")
        textAdapter.toJson(writer, value.number)
        writer.name("region")
        textAdapter.toJson(writer, value.region)
        writer.name("imageTopRight")
        stringAdapter.toJson(writer, value.imageTopRight)
        writer.name("imageCenter")
        stringAdapter.toJson(writer, value.imageCenter)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("selectedBackgroundColor")
        stringAdapter.toJson(writer, value.selectedBackgroundColor)
        writer.name("selectedTextColor")
        stringAdapter.toJson(writer, value.selectedTextColor)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("eventPlateClicked")
        stringAdapter.toJson(writer, value.eventPlateClicked)
        writer.endObject()
    }
}
