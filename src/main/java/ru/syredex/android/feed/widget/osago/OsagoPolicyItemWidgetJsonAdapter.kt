/*
 * Converts OsagoPolicyItemWidget to and from a JSON object with eleven named keys, using Moshi.
 * The constructor asks the given Moshi for one adapter per value type, and each adapter serves
 * every field of that type. fromJson walks the object's keys once, matches each key against
 * options by position and sends it to the right adapter. Unknown keys are skipped, and the widget
 * is built from whatever was found. toJson writes all eleven keys in the same fixed order. The
 * plates list goes through the list adapter that Moshi resolves for Plate elements.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.Types

class OsagoPolicyItemWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsagoPolicyItemWidget>() {

    /**
     * The position of each name here is the index that fromJson's when branches test: "title" is 0
     * and "event" is 10. Reordering, inserting or removing a name without renumbering those
     * branches sends values into the wrong fields.
     */
    val options = JsonReader.Options.of(
        "title",
        "secondTitle",
        "imageTopLeft",
        "plates",
        "backgroundColor",
        "showSettingsIcon",
        "showCloseWidgetIcon",
        "showAddCarPolicyIcon",
        "eventCloseWidgetClicked",
        "eventWidgetShown",
        "event"
    )

    /**
     * A single WidgetText adapter serves both title and secondTitle.
     */
    val textAdapter = moshi.adapter<WidgetText>(WidgetText::class.java, emptySet(), "title")
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "imageTopLeft")
    val platesAdapter = moshi.adapter<List<OsagoPolicyItemWidget.Plate>>(
        Types.newParameterizedType(List::class.java, OsagoPolicyItemWidget.Plate::class.java),
        emptySet(),
        "plates"
    )
    /**
     * Asks for the boxed Boolean type so the adapter's type matches the nullable Boolean?
     * properties it fills.
     */
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "showSettingsIcon")

    override fun toString(): String = StringUtils3.createBuilder(43, "GeneratedJsonAdapter(OsagoPolicyItemWidget)")

    /**
     * Every field starts as null, and nothing checks that a key is present. A missing key leaves
     * its property null, and an empty object {} gives a widget with all eleven properties null. If
     * a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): OsagoPolicyItemWidget {
        var title: WidgetText? = null
        var secondTitle: WidgetText? = null
        var imageTopLeft: String? = null
        var plates: List<OsagoPolicyItemWidget.Plate>? = null
        var backgroundColor: String? = null
        var showSettingsIcon: Boolean? = null
        var showCloseWidgetIcon: Boolean? = null
        var showAddCarPolicyIcon: Boolean? = null
        var eventCloseWidgetClicked: String? = null
        var eventWidgetShown: String? = null
        var event: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed. For
            // {"plates":[...],"x":1}, the first key gives 3 and goes to platesAdapter, and "x"
            // gives -1.
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                1 -> secondTitle = textAdapter.fromJson(reader)
                2 -> imageTopLeft = stringAdapter.fromJson(reader)
                3 -> plates = platesAdapter.fromJson(reader)
                4 -> backgroundColor = stringAdapter.fromJson(reader)
                5 -> showSettingsIcon = booleanAdapter.fromJson(reader)
                6 -> showCloseWidgetIcon = booleanAdapter.fromJson(reader)
                7 -> showAddCarPolicyIcon = booleanAdapter.fromJson(reader)
                8 -> eventCloseWidgetClicked = stringAdapter.fromJson(reader)
                9 -> eventWidgetShown = stringAdapter.fromJson(reader)
                10 -> event = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped before the value, because the reader sits on the
                    // name. The value must be consumed before the next hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closes the object; this is reached only after hasNext reports no more keys.
        reader.endObject()

        return OsagoPolicyItemWidget(
            title = title,
            secondTitle = secondTitle,
            imageTopLeft = imageTopLeft,
            plates = plates,
            backgroundColor = backgroundColor,
            showSettingsIcon = showSettingsIcon,
            showCloseWidgetIcon = showCloseWidgetIcon,
            showAddCarPolicyIcon = showAddCarPolicyIcon,
            eventCloseWidgetClicked = eventCloseWidgetClicked,
            eventWidgetShown = eventWidgetShown,
            event = event
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OsagoPolicyItemWidget?
    ) {
        // A null widget is reported through Logger3 and nothing is written to the writer, not even
        // a JSON null.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All eleven names are written whether or not their values are null. How a null is emitted
        // is left to each field adapter and the writer's settings.
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value.title)
        writer.name("secondTitle")
        textAdapter.toJson(writer, value.secondTitle)
        writer.name("imageTopLeft")
        stringAdapter.toJson(writer, value.imageTopLeft)
        writer.name("plates")
        platesAdapter.toJson(writer, value.plates)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("showSettingsIcon")
        booleanAdapter.toJson(writer, value.showSettingsIcon)
        writer.name("showCloseWidgetIcon")
        booleanAdapter.toJson(writer, value.showCloseWidgetIcon)
        writer.name("showAddCarPolicyIcon")
        booleanAdapter.toJson(writer, value.showAddCarPolicyIcon)
        writer.name("eventCloseWidgetClicked")
        stringAdapter.toJson(writer, value.eventCloseWidgetClicked)
        writer.name("eventWidgetShown")
        stringAdapter.toJson(writer, value.eventWidgetShown)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
