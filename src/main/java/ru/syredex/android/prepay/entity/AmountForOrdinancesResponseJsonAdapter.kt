/*
 * Converts AmountForOrdinancesResponse to and from a JSON object with three required keys, using
 * Moshi. fromJson reads the object in one pass, matches each key by its position in the options
 * table and hands each value to a list adapter or a Long adapter. The response is built only after
 * the object is closed, so a missing key is detected at the end. toJson writes the same three keys
 * in a fixed order. One Long adapter serves both totals.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AmountForOrdinancesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AmountForOrdinancesResponse>() {
  /**
   * The order of these names must match the when branches 0, 1 and 2 in fromJson, because
   * selectName returns the index of the matched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amountsInfo", "totalAmount",
      "totalFeeAmount")

  private val amountsInfoAdapter: JsonAdapter<List<AmountInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java , AmountInfo::class.java), emptySet(), "amountsInfo")

  /**
   * This adapter is reused for totalFeeAmount, since both totals are plain Long values.
   */
  private val totalAmountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalAmount")

  public override fun fromJson(reader: JsonReader): AmountForOrdinancesResponse {
    var amountsInfo: List<AmountInfo>? = null
    var totalAmount: Long? = null
    var totalFeeAmount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty, so the two cases give different errors. If a key repeats, the last
        // value wins.
        0 -> amountsInfo = amountsInfoAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("amountsInfo",
            "amountsInfo", reader)
        1 -> totalAmount = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        2 -> totalFeeAmount = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalFeeAmount",
            "totalFeeAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null and throws here, after endObject.
    return AmountForOrdinancesResponse(
        amountsInfo = amountsInfo ?: throw Util.missingProperty("amountsInfo", "amountsInfo", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
        totalFeeAmount = totalFeeAmount ?: throw Util.missingProperty("totalFeeAmount", "totalFeeAmount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AmountForOrdinancesResponse?) {
    // Writing a null response is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amountsInfo")
    amountsInfoAdapter.toJson(writer, value.amountsInfo)
    writer.name("totalAmount")
    totalAmountAdapter.toJson(writer, value.totalAmount)
    writer.name("totalFeeAmount")
    totalAmountAdapter.toJson(writer, value.totalFeeAmount)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact length of the result: 21 characters for the prefix, 27 for the
   * class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AmountForOrdinancesResponse").append(')') }
}
