/*
 * Maps GridBlockWidget to and from a JSON object with six keys. toJson writes every key in a fixed
 * order. fromJson reads keys in any order into local nullables, and only after endObject checks
 * that title and items were present before building the widget. The three adapters are resolved
 * once per instance from the supplied Moshi and reused for every call.
 */
package ru.syredex.android.feed.widget.grid

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter() that serializes / deserializes [GridBlockWidget]
 */
internal class GridBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<GridBlockWidget>() {
  private val options =
    JsonReader.Options.of("background1", "background2", "title", "subtitle", "textColor",
        "items")

  /**
   * Shared by background1, background2, subtitle and textColor despite its label; it yields null
   * for a JSON null, which these fields accept.
   */
  private val stringNullableAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "background1")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * GridWidgetItem is an interface, so this Moshi instance must already hold an adapter for it, or
   * constructing this adapter fails.
   */
  private val itemsAdapter: JsonAdapter<List<GridWidgetItem>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
        emptySet(), "items")

  override fun toJson(writer: JsonWriter, value: GridBlockWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background1")
    // For a null value, the writer's serializeNulls setting decides whether this name is kept in
    // the output.
    stringNullableAdapter.toJson(writer, value.background1)
    writer.name("background2")
    stringNullableAdapter.toJson(writer, value.background2)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringNullableAdapter.toJson(writer, value.subtitle)
    writer.name("textColor")
    stringNullableAdapter.toJson(writer, value.textColor)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GridBlockWidget {
    var background1: String? = null
    var background2: String? = null
    var title: String? = null
    var subtitle: String? = null
    var textColor: String? = null
    var items: List<GridWidgetItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> background1 = stringNullableAdapter.fromJson(reader)
        1 -> background2 = stringNullableAdapter.fromJson(reader)
        // A JSON null for title or items throws at once; a missing key is only caught after the
        // loop.
        2 -> title = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> subtitle = stringNullableAdapter.fromJson(reader)
        4 -> textColor = stringNullableAdapter.fromJson(reader)
        5 -> items = itemsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GridBlockWidget(
        background1 = background1,
        background2 = background2,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        textColor = textColor,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(GridBlockWidget)"
}
