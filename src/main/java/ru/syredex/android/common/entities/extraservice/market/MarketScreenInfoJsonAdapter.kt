/*
 * Reads and writes MarketScreenInfo as a JSON object with a service key and a widgets key, and
 * hands each one to a child adapter from the Moshi instance. Reading tolerates any key order and
 * extra keys, but it requires both values to be present and non-null.
 */
package ru.syredex.android.common.entities.extraservice.market

import ru.syredex.android.common.entities.extraservice.ExtraService
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketScreenInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketScreenInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "service",
        "widgets"
    )

    private val serviceAdapter: JsonAdapter<ExtraService> = moshi.adapter(
        ExtraService::class.java,
        emptySet(),
        "service"
    )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi supplies an adapter for a list
     * of GridWidgetItem rather than for a raw list.
     */
    private val widgetsAdapter: JsonAdapter<List<GridWidgetItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GridWidgetItem::class.java
        ),
        emptySet(),
        "widgets"
    )

    override fun fromJson(reader: JsonReader): MarketScreenInfo {
        reader.beginObject()

        var service: ExtraService? = null
        var widgets: List<GridWidgetItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once with unexpectedNull; a key that never appears is
                // caught after the loop by missingProperty instead.
                0 -> service = serviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "service",
                    "service", reader
                )

                1 -> widgets = widgetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "widgets",
                    "widgets", reader
                )
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketScreenInfo(
            service = service ?: throw Util.missingProperty(
                "service",
                "service", reader
            ),
            widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MarketScreenInfo?) {
        // Null input throws instead of being written; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service")
        serviceAdapter.toJson(writer, value.service)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value.widgets)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the appended text.
        return buildString(38) {
            append("GeneratedJsonAdapter(MarketScreenInfo)")
        }
    }
}
