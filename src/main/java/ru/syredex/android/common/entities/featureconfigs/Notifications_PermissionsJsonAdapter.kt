/*
 * Converts Notifications.Permissions to and from a JSON object whose single key
 * description_content holds the nested DescriptionContent object. That object is read and written
 * by the adapter Moshi resolves for its type.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Notifications_PermissionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Notifications.Permissions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description_content")

  private val descriptionContentAdapter: JsonAdapter<Notifications.Permissions.DescriptionContent?>
      = moshi.adapter(Notifications.Permissions.DescriptionContent::class.java, emptySet(),
      "descriptionContent")

  /**
   * Capacity 47 equals the length of GeneratedJsonAdapter(Notifications.Permissions).
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Notifications.Permissions").append(')')
  }

  /**
   * Only description_content is taken and other keys are skipped; if the key never appears,
   * descriptionContent stays null.
   */
  override fun fromJson(reader: JsonReader): Notifications.Permissions {
    reader.beginObject()
    var descriptionContent: Notifications.Permissions.DescriptionContent? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> descriptionContent = descriptionContentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Notifications.Permissions(
        descriptionContent = descriptionContent)
  }

  /**
   * description_content is emitted every time, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: Notifications.Permissions?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description_content")
    descriptionContentAdapter.toJson(writer, value_.descriptionContent)
    writer.endObject()
  }
}
