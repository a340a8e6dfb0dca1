/*
 * Converts between JSON objects and DlResponse, reading the single required key driverLicense into
 * the dl property through a delegate adapter for Dl. Reading fails if the key is absent or its
 * value is null, and unknown keys are skipped.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Dl
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class DlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DlResponse>() {
  /**
   * selectName returns index 0 of these options for driverLicense and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driverLicense")

  private val dlAdapter: JsonAdapter<Dl> = moshi.adapter<Dl>(Dl::class.java, emptySet(),
      "dl")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DlResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): DlResponse {
    var dl: Dl? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected at once; if the key repeats, the later value replaces the
        // earlier one.
        0 -> dl = dlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dl", "driverLicense",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DlResponse(
        dl = dl ?: throw Util.missingProperty("dl", "driverLicense", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DlResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverLicense")
    dlAdapter.toJson(writer, value.dl)
    writer.endObject()
  }
}
