/*
 * Maps a VehiclePlate to and from a JSON object with five keys: two WidgetText values, two color
 * strings and a boolean flag. fromJson reads the keys in any order and skips unknown ones, and
 * toJson writes all five in the table's order. The flag is read as a boxed Boolean, so a missing
 * or null showDelimiter becomes null rather than false.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OsagoPolicyItemLiteWidget_VehiclePlateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OsagoPolicyItemLiteWidget.VehiclePlate>() {
    /**
     * Positions 0 to 4 match the branches in fromJson: number, region, backgroundColor,
     * delimiterColor, then showDelimiter.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("number", "region", "backgroundColor", "delimiterColor", "showDelimiter")
    /**
     * The WidgetText adapter is shared by number and region.
     */
    val nullableWidgetTextAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "number")
    /**
     * The String adapter is shared by backgroundColor and delimiterColor.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * javaObjectType asks for java.lang.Boolean instead of the primitive, so the adapter's type
     * can hold null.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showDelimiter")

    override fun fromJson(reader: JsonReader): OsagoPolicyItemLiteWidget.VehiclePlate? {
        var number: WidgetText? = null
        var region: WidgetText? = null
        var backgroundColor: String? = null
        var delimiterColor: String? = null
        // A null showDelimiter means the key was absent or null; it is not treated as false here.
        var showDelimiter: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = nullableWidgetTextAdapter.fromJson(reader)
                1 -> region = nullableWidgetTextAdapter.fromJson(reader)
                2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                3 -> delimiterColor = nullableStringAdapter.fromJson(reader)
                // A JSON string such as "true" is not a boolean token, so the Boolean adapter
                // fails on it.
                4 -> showDelimiter = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values, nested ones included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OsagoPolicyItemLiteWidget.VehiclePlate(
            number = number,
            region = region,
            backgroundColor = backgroundColor,
            delimiterColor = delimiterColor,
            showDelimiter = showDelimiter
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemLiteWidget.VehiclePlate?) {
        // Null input throws; use nullSafe() for nullable writes.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableWidgetTextAdapter.toJson(writer, value.number)
        writer.name("region")
        nullableWidgetTextAdapter.toJson(writer, value.region)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("delimiterColor")
        nullableStringAdapter.toJson(writer, value.delimiterColor)
        writer.name("showDelimiter")
        // A null showDelimiter is passed to the Boolean adapter as null, not converted to false.
        booleanAdapter.toJson(writer, value.showDelimiter)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 38 + 1 = 60, the exact length of the result.
        return buildString(60) {
            append("GeneratedJsonAdapter(")
            append("OsagoPolicyItemLiteWidget.VehiclePlate")
            append(')') 
        }
    }
}
