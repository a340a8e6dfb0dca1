/*
 * Reads and writes BannerItemWidget as a JSON object with Moshi. fromJson walks the object's keys
 * once, matches each against the options table by index, and keeps each value in a local. It
 * builds the widget only after the object is closed. toJson writes all twenty keys in one fixed
 * order. The three delegate adapters are looked up once from the Moshi instance and shared by both
 * directions.
 */
package ru.syredex.android.feed.widget.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the delegate adapters during construction; the class
 * keeps no reference to it.
 */
internal class BannerItemWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerItemWidget>() {

    /**
     * The order of names here fixes the index that selectName returns, and the when in fromJson
     * matches on those numbers. Inserting or reordering a name shifts every later index and stores
     * values in the wrong locals. For example, "title" is 2 and "action" is 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background1", "background2", "title", "subtitle", "textColor", "closeColor",
        "mainButtonText", "mainButtonTextColor", "mainButtonColor", "secondaryButtonText",
        "secondaryButtonTextColor", "secondaryButtonColor", "eridText", "eridTextColor",
        "backgroundImage", "isBackgroundMultiply", "mainButtonAction", "secondaryButtonAction",
        "action", "event"
    )

    /**
     * One adapter serves all seventeen nullable string fields, even though the name passed is only
     * background1's.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "background1")

    /**
     * A non-null String adapter used for title and action. fromJson still treats a null result
     * from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null reads as null instead of failing
     * the way a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBackgroundMultiply")

    /**
     * Every local starts as null, so absent keys stay null and required ones can be detected
     * afterwards. A key repeated in the input overwrites the earlier value, because each case just
     * assigns.
     */
    override fun fromJson(reader: JsonReader): BannerItemWidget {
        reader.beginObject()

        var background1: String? = null
        var background2: String? = null
        var title: String? = null
        var subtitle: String? = null
        var textColor: String? = null
        var closeColor: String? = null
        var mainButtonText: String? = null
        var mainButtonTextColor: String? = null
        var mainButtonColor: String? = null
        var secondaryButtonText: String? = null
        var secondaryButtonTextColor: String? = null
        var secondaryButtonColor: String? = null
        var eridText: String? = null
        var eridTextColor: String? = null
        var backgroundImage: String? = null
        var isBackgroundMultiply: Boolean? = null
        var mainButtonAction: String? = null
        var secondaryButtonAction: String? = null
        var action: String? = null
        var event: String? = null

        // selectName returns -1 for any name not in options, so unknown keys fall through to the
        // skip branch instead of failing the parse.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> background1 = nullableStringAdapter.fromJson(reader)
                1 -> background2 = nullableStringAdapter.fromJson(reader)
                // A title that is present but null fails at once with unexpectedNull, which names
                // the key and the reader's position.
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> textColor = nullableStringAdapter.fromJson(reader)
                5 -> closeColor = nullableStringAdapter.fromJson(reader)
                6 -> mainButtonText = nullableStringAdapter.fromJson(reader)
                7 -> mainButtonTextColor = nullableStringAdapter.fromJson(reader)
                8 -> mainButtonColor = nullableStringAdapter.fromJson(reader)
                9 -> secondaryButtonText = nullableStringAdapter.fromJson(reader)
                10 -> secondaryButtonTextColor = nullableStringAdapter.fromJson(reader)
                11 -> secondaryButtonColor = nullableStringAdapter.fromJson(reader)
                12 -> eridText = nullableStringAdapter.fromJson(reader)
                13 -> eridTextColor = nullableStringAdapter.fromJson(reader)
                14 -> backgroundImage = nullableStringAdapter.fromJson(reader)
                15 -> isBackgroundMultiply = nullableBooleanAdapter.fromJson(reader)
                16 -> mainButtonAction = nullableStringAdapter.fromJson(reader)
                17 -> secondaryButtonAction = nullableStringAdapter.fromJson(reader)
                18 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                19 -> event = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue discards that name's value, whether the value is a scalar, array
                    // or object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must pair with beginObject. The required-field checks below run only after the whole
        // object has been consumed.
        reader.endObject()

        // title is checked before action, so input missing both reports title. For example,
        // {"action":"open"} gets through the loop and then throws missingProperty for title here.
        return BannerItemWidget(
            background1 = background1,
            background2 = background2,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            textColor = textColor,
            closeColor = closeColor,
            mainButtonText = mainButtonText,
            mainButtonTextColor = mainButtonTextColor,
            mainButtonColor = mainButtonColor,
            secondaryButtonText = secondaryButtonText,
            secondaryButtonTextColor = secondaryButtonTextColor,
            secondaryButtonColor = secondaryButtonColor,
            eridText = eridText,
            eridTextColor = eridTextColor,
            backgroundImage = backgroundImage,
            isBackgroundMultiply = isBackgroundMultiply,
            mainButtonAction = mainButtonAction,
            secondaryButtonAction = secondaryButtonAction,
            action = action ?: throw Util.missingProperty("action", "action", reader),
            event = event
        )
    }

    /**
     * A null widget throws instead of writing a JSON null. The message points to nullSafe, which
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: BannerItemWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named even when its value is null, in the same order as options, so output
        // from the same widget is identical on every call.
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
        writer.name("closeColor")
        nullableStringAdapter.toJson(writer, value.closeColor)
        writer.name("mainButtonText")
        nullableStringAdapter.toJson(writer, value.mainButtonText)
        writer.name("mainButtonTextColor")
        nullableStringAdapter.toJson(writer, value.mainButtonTextColor)
        writer.name("mainButtonColor")
        nullableStringAdapter.toJson(writer, value.mainButtonColor)
        writer.name("secondaryButtonText")
        nullableStringAdapter.toJson(writer, value.secondaryButtonText)
        writer.name("secondaryButtonTextColor")
        nullableStringAdapter.toJson(writer, value.secondaryButtonTextColor)
        writer.name("secondaryButtonColor")
        nullableStringAdapter.toJson(writer, value.secondaryButtonColor)
        writer.name("eridText")
        nullableStringAdapter.toJson(writer, value.eridText)
        writer.name("eridTextColor")
        nullableStringAdapter.toJson(writer, value.eridTextColor)
        writer.name("backgroundImage")
        nullableStringAdapter.toJson(writer, value.backgroundImage)
        writer.name("isBackgroundMultiply")
        nullableBooleanAdapter.toJson(writer, value.isBackgroundMultiply)
        writer.name("mainButtonAction")
        nullableStringAdapter.toJson(writer, value.mainButtonAction)
        writer.name("secondaryButtonAction")
        nullableStringAdapter.toJson(writer, value.secondaryButtonAction)
        writer.name("action")
        // action is non-null in the class, so like title it goes through the non-null string
        // adapter.
        stringAdapter.toJson(writer, value.action)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    /**
     * buildString(38) presizes the builder to the exact length of the fixed label: 20 characters
     * for GeneratedJsonAdapter, 16 for BannerItemWidget and 2 for the parentheses.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(BannerItemWidget)") }
}
