/*
 * Converts DcResponse to and from a JSON object whose only key is diagnosticCard, and hands the
 * nested object to Moshi's adapter for Dc. fromJson skips any other key and throws if
 * diagnosticCard is null or missing. toJson writes the value back under the same key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Dc
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DcResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DcResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("diagnosticCard")

  private val dcAdapter: JsonAdapter<Dc> = moshi.adapter(Dc::class.java,
      emptySet(), "dc")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DcResponse").append(')') }

  override fun fromJson(reader: JsonReader): DcResponse {
    var dc: Dc? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error reports both the property name dc and the JSON key diagnosticCard, because the
        // two differ.
        0 -> dc = dcAdapter.fromJson(reader) ?: throw unexpectedNull("dc", "diagnosticCard",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DcResponse(
        dc = dc ?: throw missingProperty("dc", "diagnosticCard", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DcResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("diagnosticCard")
    dcAdapter.toJson(writer, value.dc)
    writer.endObject()
  }
}
