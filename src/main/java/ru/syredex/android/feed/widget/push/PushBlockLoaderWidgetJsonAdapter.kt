/*
 * Reads and writes PushBlockLoaderWidget as a JSON object with one required string key, url.
 * fromJson checks each name against options, keeps the last url seen, and skips any other name
 * together with its value. It fails if url is null or absent. toJson writes the same single key
 * back.
 */
package ru.syredex.android.feed.widget.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushBlockLoaderWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushBlockLoaderWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = "GeneratedJsonAdapter(PushBlockLoaderWidget)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PushBlockLoaderWidget {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "url" and -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If url is still null after the loop, the key never appeared, so {"x":1} throws a
    // missing-property error here.
    reader.endObject()
    return PushBlockLoaderWidget(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PushBlockLoaderWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
