/*
 * Reads and writes the Merchant JSON object, which holds two string properties, gateway and
 * gatewayMerchantId, through one shared String adapter. Both are required: fromJson collects them
 * in any order, skips unknown keys, and throws after the object ends if either is missing. toJson
 * writes both in a fixed order.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.syredex.android.prepay.entity.PaymentInfoResponse.Merchant

class PaymentInfoResponse_MerchantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Merchant>() {
  /**
   * Indices 0 and 1 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gateway", "gatewayMerchantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gateway")

  override fun fromJson(reader: JsonReader): Merchant {
    var gateway: String? = null
    var gatewayMerchantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while an absent key is only detected after endObject
        // by Util.missingProperty. A repeated key keeps its last value.
        0 -> gateway = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gateway", "gateway", reader)
        1 -> gatewayMerchantId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gatewayMerchantId", "gatewayMerchantId", reader)
      }
    }
    reader.endObject()
    return Merchant(
        gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
        gatewayMerchantId = gatewayMerchantId ?: throw Util.missingProperty("gatewayMerchantId",
            "gatewayMerchantId", reader)
    )
  }

  /**
   * A null value throws, so callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Merchant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gateway")
    stringAdapter.toJson(writer, value.gateway)
    writer.name("gatewayMerchantId")
    stringAdapter.toJson(writer, value.gatewayMerchantId)
    writer.endObject()
  }

  /**
   * A capacity of 50 is the exact length of the built string.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PaymentInfoResponse.Merchant").append(')') }
}
