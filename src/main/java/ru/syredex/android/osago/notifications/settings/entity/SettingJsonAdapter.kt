/*
 * Converts between JSON objects and Setting values with Moshi, using one list adapter for data and
 * one string adapter for both text fields. Reading puts each known key into a nullable local and
 * skips unknown keys. It builds the Setting only after the object closes, so key order does not
 * matter. A key given as JSON null fails as soon as it is read, while a key that never appears
 * fails only at the end. Writing emits data, description and label in that fixed order.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Setting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "description", "label")

  private val nullableListOfDataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter<List<Data>>(Types.newParameterizedType(List::class.java, Data::class.java),
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "description")

  /**
   * The capacity 29 is the exact result length: the 21-character prefix, 7 for Setting and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Setting").append(')') 
  }

  override fun fromJson(reader: JsonReader): Setting {
    reader.beginObject()
    var data: List<Data>? = null
    var description: String? = null
    var label: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> data = nullableListOfDataAdapter.fromJson(reader) ?: 
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> {
            description = nullableStringAdapter.fromJson(reader) ?: 
                throw Util.unexpectedNull("description", "description", reader)
        }
        2 -> {
            label = nullableStringAdapter.fromJson(reader) ?: 
                throw Util.unexpectedNull("label", "label", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Setting(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Setting?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, value.data)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
