/*
 * Converts TextListItem to and from JSON with a single shared String adapter. fromJson fills three
 * nullable locals from the matching keys, skips any other keys and builds the item, and toJson
 * writes title, subtitle and icon in that order.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TextListItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * 34 is the length of GeneratedJsonAdapter(TextListItem): 21 + 12 + 1.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(",
      "TextListItem", ")") }

  /**
   * An empty object {} yields a TextListItem with all three fields null, since no key is required.
   */
  public override fun fromJson(reader: JsonReader): TextListItem {
    var title: String? = null
    var subtitle: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextListItem(
        title = title,
        subtitle = subtitle,
        icon = icon
    )
  }

  /**
   * Null fields are still passed to the writer, and whether they appear as JSON null depends on
   * its serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: TextListItem?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
