/*
 * Converts BannerSlimItemWidget.Shadow, which holds an optional integer size, to and from JSON.
 * Reading takes "size" if it is present, skips other keys, and never fails for an absent or null
 * size. Writing always emits the "size" key. The resulting size becomes shadowSize in
 * BannerSlimItemWidget.supply().
 */
package ru.syredex.android.feed.widget.banner.slim

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerSlimItemWidget_ShadowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerSlimItemWidget.Shadow>() {

  private val options: JsonReader.Options = JsonReader.Options.of("size")

  /**
   * javaObjectType selects the boxed Integer adapter, which returns null for a JSON null instead
   * of throwing.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")

  override fun fromJson(reader: JsonReader): BannerSlimItemWidget.Shadow {
    reader.beginObject()
    var size: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A fractional number such as 2.5 cannot be read as an int, so the read fails.
          size = integerAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object without "size" gives Shadow(size = null).
    return BannerSlimItemWidget.Shadow(
        size = size
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerSlimItemWidget.Shadow?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    integerAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").
    append("BannerSlimItemWidget.Shadow").append(')') }
}
