/*
 * Reads and writes GridItemLoaderWidget as a JSON object whose only field is a required url
 * string. Names are matched through the options table; unknown ones are skipped with their values,
 * and when url repeats, the last value wins. A JSON null url throws during the loop, while an
 * absent url is only detected after endObject, so both cases reject the object.
 */
package ru.syredex.android.feed.widget.grid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter() that serializes / deserializes [GridItemLoaderWidget]
 */
internal class GridItemLoaderWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<GridItemLoaderWidget>() {
  private val options = JsonReader.Options.of("url")

  private val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

  override fun toJson(writer: JsonWriter, value: GridItemLoaderWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GridItemLoaderWidget {
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"url":"u"} gives url "u", while {"url":null} throws here.
        0 -> url = urlAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GridItemLoaderWidget(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(GridItemLoaderWidget)"
}
