/*
 * Converts BannerSlimItemWidget.Background, a pair of optional color strings, to and from JSON.
 * Reading fills whichever of "color1" and "color2" are present and ignores other keys. No value is
 * validated here; BannerSlimItemWidget.supply() parses the strings later. Writing always emits
 * both keys.
 */
package ru.syredex.android.feed.widget.banner.slim

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerSlimItemWidget_BackgroundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerSlimItemWidget.Background>() {

  /**
   * Index 0 is "color1", index 1 is "color2", and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color1", "color2")

  /**
   * One String adapter serves both color fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color1")

  override fun fromJson(reader: JsonReader): BannerSlimItemWidget.Background {
    reader.beginObject()
    var color1: String? = null
    var color2: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Null is accepted, and a key that is never seen also leaves its field null.
          color1 = stringAdapter.fromJson(reader)
        }
        1 -> {
          color2 = stringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"color1":"#FFFFFF"} yields Background(color1 = "#FFFFFF", color2 = null), and
    // {} yields both as null.
    return BannerSlimItemWidget.Background(
        color1 = color1,
        color2 = color2
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerSlimItemWidget.Background?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color1")
    stringAdapter.toJson(writer, value.color1)
    writer.name("color2")
    stringAdapter.toJson(writer, value.color2)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("BannerSlimItemWidget.Background").append(')') }
}
