/*
 * Converts the Tag nested type of BannerProgressItemWidget between JSON objects and instances
 * using Moshi's streaming reader and writer. Reading walks the object's keys, matches each against
 * a prebuilt options table, and hands the value to a delegate adapter held in a field. The Tag is
 * built only after endObject, so a missing or null "background" or "text" fails the whole read.
 * Writing emits both keys in a fixed order.
 */
package ru.syredex.android.feed.widget.banner.progress

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BannerProgressItemWidget_TagJsonAdapter(moshi: Moshi) : JsonAdapter<BannerProgressItemWidget.Tag>() {

  /**
   * The position in this table is what selectName returns: 0 for "background", 1 for "text", and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "text")

  private val backgroundAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "background")

  private val textAdapter: JsonAdapter<WidgetText> = moshi.adapter(WidgetText::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): BannerProgressItemWidget.Tag {
    reader.beginObject()
    var background: String? = null
    var text: WidgetText? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws immediately, before the rest of the object is read.
          background = backgroundAdapter.fromJson(reader) ?: throw unexpectedNull("background",
              "background", reader)
        }
        1 -> {
          text = textAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        }
        -1 -> {
          // Unknown keys are discarded together with their whole value, including nested objects,
          // so extra fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins; a key that never appeared throws here, after
    // the whole object has been consumed.
    return BannerProgressItemWidget.Tag(
        background = background ?: throw missingProperty("background", "background", reader),
        text = text ?: throw missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerProgressItemWidget.Tag?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BannerProgressItemWidget.Tag").append(')') }
}
