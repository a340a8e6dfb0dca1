/*
 * Converts ExtraServicesConfig to and from a JSON object. fromJson reads the keys once, fills
 * local variables through delegate adapters obtained from the given Moshi, and builds the config
 * at the end; toJson writes the three keys in a fixed order. Only the service list is required,
 * while title and tags may be absent or null.
 */
package ru.syredex.android.common.entities.extraservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExtraServicesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraServicesConfig>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "additionalServices", "tags")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "title")

  private val listOfExtraServiceAdapter: JsonAdapter<List<ExtraService>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ExtraService::class.java), setOf(), "extraServices")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      setOf(), "tags")

  /**
   * Capacity 41 is the exact output length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ExtraServicesConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): ExtraServicesConfig {
    var title: String? = null
    var extraServices: List<ExtraService>? = null
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> extraServices = listOfExtraServiceAdapter.fromJson(reader) ?: throw
            unexpectedNull("extraServices", "additionalServices", reader)
        2 -> tags = listOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An explicit null was already rejected inside the loop, so this check only catches a missing
    // additionalServices key.
    if(extraServices == null) {
      throw missingProperty("extraServices", "additionalServices", reader)
    }
    return ExtraServicesConfig(title, extraServices, tags)
  }

  override fun toJson(writer: JsonWriter, value: ExtraServicesConfig?): Unit {
    if(value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("additionalServices")
    listOfExtraServiceAdapter.toJson(writer, value.extraServices)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
