/*
 * Converts HorizontalListBlock to and from JSON. fromJson reads the object's keys, passes each
 * known value to a field adapter and builds the block after the object closes, while toJson writes
 * title then items. The field adapters come from the given Moshi once, at construction, and every
 * call reuses them.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HorizontalListBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalListBlock>() {
  /**
   * selectName returns the index into this list, so the when below maps 0 to title and 1 to items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<GridListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GridListItem::class.java),
      emptySet(), "items")

  /**
   * 41 is the length of GeneratedJsonAdapter(HorizontalListBlock): 21 + 19 + 1.
   */
  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(",
      "HorizontalListBlock", ")") }

  public override fun fromJson(reader: JsonReader): HorizontalListBlock {
    var title: String? = null
    var items: List<GridListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so the last one wins. An explicit null
        // items throws here, while an absent items key fails only after endObject.
        1 -> items = itemsAdapter.fromJson(reader) ?:
            throw unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HorizontalListBlock(
        title = title,
        items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HorizontalListBlock?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
