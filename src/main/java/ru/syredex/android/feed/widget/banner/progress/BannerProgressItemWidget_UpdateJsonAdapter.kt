/*
 * Converts BannerProgressItemWidget.Update between JSON and objects with Moshi, using a string
 * adapter for "url" and an Int adapter for "delay". Reading collects both values in any key order,
 * skips unknown keys, and builds the Update only once the object ends. Both keys are required and
 * non-null. Writing always emits url first, then delay.
 */
package ru.syredex.android.feed.widget.banner.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BannerProgressItemWidget_UpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerProgressItemWidget.Update>() {

  /**
   * selectName returns 0 for "url", 1 for "delay", and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "delay")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val delayAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "delay")

  override fun fromJson(reader: JsonReader): BannerProgressItemWidget.Update {
    reader.beginObject()
    var url: String? = null
    var delay: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = urlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        }
        1 -> {
          // A null result from the delegate raises unexpectedNull instead of defaulting the delay
          // to zero.
          delay = delayAdapter.fromJson(reader) ?: throw unexpectedNull("delay", "delay", reader)
        }
        -1 -> {
          // Unrecognised keys and their values are skipped so that the reader stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"x"} with no delay passes the loop but throws missingProperty for
    // "delay" here.
    return BannerProgressItemWidget.Update(
      url = url ?: throw missingProperty("url", "url", reader),
      delay = delay ?: throw missingProperty("delay", "delay", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerProgressItemWidget.Update?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.name("delay")
    delayAdapter.toJson(writer, value.delay)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("BannerProgressItemWidget.Update").append(')') }
}
