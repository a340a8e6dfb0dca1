/*
 * Reads and writes InfoBlockWidget as a JSON object whose items key holds a list of
 * GridWidgetItem. Each element goes to whatever adapter the given Moshi provides for
 * GridWidgetItem, so that Moshi's setup decides how an element's concrete kind is chosen. Other
 * keys are skipped.
 */
package ru.syredex.android.feed.widget.info

import com.squareup.moshi.internal.Util.NO_ANNOTATIONS
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InfoBlockWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoBlockWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Built once per adapter for the type List<GridWidgetItem>. Moshi uses the name items only when
   * it reports errors.
   */
  private val listOfItemAdapter: JsonAdapter<List<GridWidgetItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GridWidgetItem::class.java), NO_ANNOTATIONS, "items")

  public override fun fromJson(reader: JsonReader): InfoBlockWidget {
    var items: List<GridWidgetItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 matches items. -1 means an unknown key, and both its name and its value are skipped, so
      // extra fields in the JSON do not break reading.
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for items fails here, and a missing items key fails below. An empty list
          // [] is accepted.
          items = listOfItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoBlockWidget(
        items = items
            ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InfoBlockWidget?) {
    if (value == null) {
        Logger3.fail("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("items")
      listOfItemAdapter.toJson(writer, value.items)
      writer.endObject()
    }
  }

  public override fun toString(): String = StringUtils3.createBuilder(
      37, "GeneratedJsonAdapter(InfoBlockWidget)")
}
