/*
 * Reads and writes LinkConfig as a JSON object with keys id, url and title, skipping unknown keys.
 * id and url are required non-null strings and are checked twice: a JSON null throws as the value
 * is read, and a missing key throws after the object closes. title may be absent or null.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "url", "title")

  /**
   * Non-null String adapter shared by id and url.
   */
  private val linkIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkId")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Capacity 32 matches the length of GeneratedJsonAdapter(LinkConfig).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LinkConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkConfig {
    reader.beginObject()
    var linkId: String? = null
    var url: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkId = linkIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkId", "id",
            reader)
        1 -> url = linkIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> title = titleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both missing-property checks run only after endObject, and id is checked before url, so when
    // both are absent the error names id.
    return LinkConfig(
        linkId = linkId ?: throw Util.missingProperty("linkId", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title)
  }

  override fun toJson(writer: JsonWriter, value_: LinkConfig?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    linkIdAdapter.toJson(writer, value_.linkId)
    writer.name("url")
    linkIdAdapter.toJson(writer, value_.url)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
