/*
 * Reads and writes InfoBlockLoaderWidget as a JSON object with one url key. fromJson walks the
 * object's keys, keeps the url string, skips every other key together with its value, and then
 * builds the widget. toJson writes that single key back.
 */
package ru.syredex.android.feed.widget.info

import com.squareup.moshi.internal.Util.NO_ANNOTATIONS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util

internal class InfoBlockLoaderWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoBlockLoaderWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NO_ANNOTATIONS,
      "url")

  public override fun fromJson(reader: JsonReader): InfoBlockLoaderWidget {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for url and -1 for any other key. After -1 the name is still unread, so
      // it has to be skipped before its value.
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null fails here. A url key that never appears fails at the
          // constructor call below. If url is repeated, the last value wins.
          url = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoBlockLoaderWidget(
        url = url
            ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InfoBlockLoaderWidget?) {
    if (value == null) {
        Logger3.fail("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value.url)
      writer.endObject()
    }
  }

  public override fun toString(): String = StringUtils3.createBuilder(
      43, "GeneratedJsonAdapter(InfoBlockLoaderWidget)")
}
