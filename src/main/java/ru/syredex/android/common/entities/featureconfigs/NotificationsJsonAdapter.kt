/*
 * Converts Notifications to and from a JSON object with the single key permissions, delegating the
 * nested object to the adapter Moshi resolves for Notifications.Permissions.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Notifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("permissions")

  private val permissionsAdapter: JsonAdapter<Notifications.Permissions?> =
      moshi.adapter(Notifications.Permissions::class.java, emptySet(), "permissions")

  /**
   * Capacity 35 is the length of GeneratedJsonAdapter(Notifications).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Notifications").append(')')
  }

  /**
   * An absent permissions key and an explicit JSON null both yield permissions = null; any other
   * key is skipped without error.
   */
  override fun fromJson(reader: JsonReader): Notifications {
    reader.beginObject()
    var permissions: Notifications.Permissions? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> permissions = permissionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Notifications(
        permissions = permissions)
  }

  /**
   * The permissions key is always written, with a null value passed on to the child adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Notifications?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("permissions")
    permissionsAdapter.toJson(writer, value_.permissions)
    writer.endObject()
  }
}
