/*
 * Reads and writes Content as a JSON object with the keys title, subtitle and imageUrl, using one
 * shared string adapter for all three. fromJson collects the values in locals while it reads the
 * keys in any order, then builds Content after endObject. toJson writes the keys in a fixed order.
 * Every field is required, so an explicit null or an absent key throws.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Content").append(')') }

  override fun fromJson(reader: JsonReader): Content {
    var title: String? = null
    var subtitle: String? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
            "subtitle", reader)
        // The error names both the Kotlin property iconUrl and the JSON key imageUrl, because the
        // two differ.
        2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("iconUrl",
            "imageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run title, subtitle, iconUrl in that order, so when all three are missing only
    // title is reported.
    return Content(
        title = title ?: throw missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
        iconUrl = iconUrl ?: throw missingProperty("iconUrl", "imageUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Content?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    // iconUrl goes back out under imageUrl, so the output can be read again by fromJson.
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }
}
