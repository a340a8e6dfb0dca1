/*
 * Converts PaymentV2Response to and from JSON. It requires "paymentId", treats "transactionId" and
 * "paymentLink" as optional strings, and skips any other key. Reading stores each key's value in a
 * nullable local until the object closes and then checks that paymentId was seen. Writing emits
 * all three keys in declaration order.
 */
package ru.syredex.android.payment_v2.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentV2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentV2Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "transactionId",
      "paymentLink")

  /**
   * Int::class.java asks Moshi for the adapter of the primitive int used by paymentId.
   */
  private val paymentIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "paymentId")

  /**
   * This single nullable string adapter handles both transactionId and paymentLink.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  override fun fromJson(reader: JsonReader): PaymentV2Response {
    var paymentId: Int? = null
    var transactionId: String? = null
    var paymentLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "paymentId", 1 is "transactionId" and 2 is "paymentLink", following the order
        // in options.
        0 -> paymentId = paymentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "paymentId", reader)
        // An absent key and an explicit JSON null both leave transactionId null.
        1 -> transactionId = stringAdapter.fromJson(reader)
        2 -> paymentLink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only paymentId is checked here. The two strings pass through unchanged, so an object such as
    // {"paymentId": 5} yields PaymentV2Response(5, null, null).
    return PaymentV2Response(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
        transactionId = transactionId,
        paymentLink = paymentLink
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentV2Response?) {
    // A null value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    paymentIdAdapter.toJson(writer, value.paymentId)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("paymentLink")
    // A null paymentLink goes through the writer's null handling, so it may be omitted or written
    // as null depending on serializeNulls.
    stringAdapter.toJson(writer, value.paymentLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentV2Response)"
}
