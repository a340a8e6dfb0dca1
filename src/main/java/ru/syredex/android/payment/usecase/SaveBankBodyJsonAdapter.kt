/*
 * Converts SaveBankBody to and from a JSON object with Moshi. The constructor takes an Int adapter
 * and one String adapter from the given Moshi, and the String adapter serves both type and bank.
 * fromJson matches each name against a prebuilt Options table and keeps values in nullable locals.
 * It builds the body only after the whole object is read, so keys may come in any order. toJson
 * always writes paymentId, type and bank in that fixed order.
 */
package ru.syredex.android.payment.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SaveBankBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SaveBankBody>() {
  /**
   * selectName returns the index in this list, so 0 is paymentId, 1 is type and 2 is bank; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "type", "bank")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SaveBankBody").append(')') }

  public override fun fromJson(reader: JsonReader): SaveBankBody {
    var paymentId: Int? = null
    var type: String? = null
    var bank: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> paymentId = intAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId",
            "paymentId", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader)
        2 -> bank = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bank", "bank",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here, while an
    // explicit JSON null has already thrown unexpectedNull above.
    return SaveBankBody(
        paymentId = paymentId ?: throw missingProperty("paymentId", "paymentId", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        bank = bank ?: throw missingProperty("bank", "bank", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SaveBankBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    intAdapter.toJson(writer, value.paymentId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("bank")
    stringAdapter.toJson(writer, value.bank)
    writer.endObject()
  }
}
