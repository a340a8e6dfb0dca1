/*
 * Converts VerticalListBlock to and from JSON. fromJson reads title and items from the object,
 * skips other keys and builds the block after the closing brace, and toJson writes title then
 * items. The items list is parsed by the adapter Moshi returns for List<IconTitleItem>, so that
 * adapter, not this class, decides how each element's concrete type is picked.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.IconTitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class VerticalListBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerticalListBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<IconTitleItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IconTitleItem::class.java),
      emptySet(), "items")

  /**
   * 39 is the length of GeneratedJsonAdapter(VerticalListBlock).
   */
  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(",
      "VerticalListBlock", ")") }

  public override fun fromJson(reader: JsonReader): VerticalListBlock {
    var title: String? = null
    var items: List<IconTitleItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        // An explicit null list throws unexpectedNull here, while an empty array is accepted and
        // gives an empty list.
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
    // A block without an items key fails only at this point, after endObject, via missingProperty.
    return VerticalListBlock(
        title = title,
        items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: VerticalListBlock?): Unit {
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
