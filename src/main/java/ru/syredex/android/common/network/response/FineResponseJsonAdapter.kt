/*
 * Converts between JSON objects and FineResponse, reading the required fine key through a delegate
 * adapter for Fine. fromJson throws as soon as fine reads as null and, after the object closes,
 * throws if the key never appeared; other keys are skipped.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class FineResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FineResponse>() {
  /**
   * selectName returns 0 for fine and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fine")

  private val fineAdapter: JsonAdapter<Fine> = moshi.adapter<Fine>(Fine::class.java, emptySet(),
      "fine")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FineResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FineResponse {
    var fine: Fine? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fine = fineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fine", "fine", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FineResponse(
        fine = fine ?: throw Util.missingProperty("fine", "fine", reader)
    )
  }

  /**
   * A null FineResponse cannot be written; callers with nullable values must wrap this adapter
   * with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: FineResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fine")
    fineAdapter.toJson(writer, value.fine)
    writer.endObject()
  }
}
