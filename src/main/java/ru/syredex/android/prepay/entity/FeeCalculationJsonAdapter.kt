/*
 * Moshi adapter that converts FeeCalculation to and from a JSON object with the keys minPrice,
 * maxPrice, feeAmount and feeType. Reading starts from the same defaults as the data class,
 * overwrites each field whose key appears, skips unknown keys and rejects explicit nulls. Writing
 * emits all four keys in a fixed order.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeeCalculationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeeCalculation>() {
  /**
   * Positions in this list are the indices that selectName returns, which the when branches in
   * fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minPrice",
      "maxPrice",
      "feeAmount",
      "feeType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "minPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feeType")

  /**
   * Example: an object with minPrice 100, feeType RUB and an unknown key x gives minPrice 100,
   * maxPrice 0, feeAmount 9 and feeType RUB.
   */
  override fun fromJson(reader: JsonReader): FeeCalculation {
    var minPrice = 0L
    var maxPrice = 0L
    var feeAmount = 9L
    var feeType = "percent"
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws instead of keeping the default.
        0 -> minPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice", "minPrice",
            reader)
        1 -> maxPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice", "maxPrice",
            reader)
        2 -> feeAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount", "feeAmount", reader)
        3 -> feeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeType", "feeType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeeCalculation(
        minPrice = minPrice,
        maxPrice = maxPrice,
        feeAmount = feeAmount,
        feeType = feeType
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeeCalculation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minPrice")
    longAdapter.toJson(writer, value_.minPrice)
    writer.name("maxPrice")
    longAdapter.toJson(writer, value_.maxPrice)
    writer.name("feeAmount")
    longAdapter.toJson(writer, value_.feeAmount)
    writer.name("feeType")
    stringAdapter.toJson(writer, value_.feeType)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeeCalculation").append(')') }
}
