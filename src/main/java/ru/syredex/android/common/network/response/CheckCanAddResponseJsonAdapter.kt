/*
 * Converts CheckCanAddResponse to and from a JSON object with the keys canAdd, url and
 * description. fromJson reads the object's keys once in any order and keeps each value in a local.
 * It builds the response only after the object ends, so key order does not matter. toJson writes
 * all three keys in a fixed order and writes null for an absent url or description. One string
 * adapter serves both string fields.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckCanAddResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckCanAddResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canAdd", "url", "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canAdd")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckCanAddResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckCanAddResponse {
    var canAdd: Boolean? = null
    var url: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 canAdd, 1 url, 2 description), or -1 for
      // any other key, so these branches depend on that order.
      when (reader.selectName(options)) {
        // An explicit JSON null for canAdd fails here at once rather than being treated as
        // missing.
        0 -> canAdd = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canAdd",
            "canAdd", reader)
        1 -> url = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A canAdd that never appeared throws here, while a missing url or description simply stays
    // null; if a key repeats, the last value read wins.
    return CheckCanAddResponse(
        canAdd = canAdd ?: throw missingProperty("canAdd", "canAdd", reader),
        url = url,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckCanAddResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canAdd")
    booleanAdapter.toJson(writer, value.canAdd)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
