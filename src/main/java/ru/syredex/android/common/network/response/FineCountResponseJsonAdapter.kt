/*
 * Converts between JSON objects and FineCountResponse, requiring both carId and count. fromJson
 * collects each into a nullable local and throws on an explicit null as soon as it is read. After
 * the object closes, it throws a missing-property error for the first absent key, checking carId
 * before count.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class FineCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FineCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId", "count")

  private val carIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "carId")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "count")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FineCountResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FineCountResponse {
    // Nullable locals separate a key that never appeared from one that was read, since every Long
    // and Int value is a valid reading and none is free to mark absence.
    var carId: Long? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> carId = carIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId",
            reader)
        1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"count": 3}, carId is still null here, so the missing-property error names carId.
    return FineCountResponse(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FineCountResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    carIdAdapter.toJson(writer, value.carId)
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
