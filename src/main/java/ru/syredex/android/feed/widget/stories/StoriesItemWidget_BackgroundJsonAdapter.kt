/*
 * Converts StoriesItemWidget.Background to and from a JSON object with the keys color1, color2 and
 * backgroundImage. All three go through one String adapter obtained from Moshi. Reading matches
 * names against a prebuilt option table and skips unknown keys, while writing emits all three keys
 * in a fixed order.
 */
package ru.syredex.android.feed.widget.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoriesItemWidget_BackgroundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoriesItemWidget.Background>() {
  /**
   * selectName returns a key's position in this table, so the fromJson branches 0, 1 and 2 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color1", "color2",
      "backgroundImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color1")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("StoriesItemWidget.Background").append(')') }

  override fun fromJson(reader: JsonReader): StoriesItemWidget.Background {
    var color1: String? = null
    var color2: String? = null
    var backgroundImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> color1 = stringAdapter.fromJson(reader)
        1 -> color2 = stringAdapter.fromJson(reader)
        2 -> backgroundImage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the input leaves its variable null, so JSON without color2 builds
    // a Background with color2 = null.
    return StoriesItemWidget.Background(
      color1 = color1,
      color2 = color2,
      backgroundImage = backgroundImage
    )
  }

  override fun toJson(writer: JsonWriter, value: StoriesItemWidget.Background?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color1")
    stringAdapter.toJson(writer, value.color1)
    writer.name("color2")
    stringAdapter.toJson(writer, value.color2)
    writer.name("backgroundImage")
    stringAdapter.toJson(writer, value.backgroundImage)
    writer.endObject()
  }
}
