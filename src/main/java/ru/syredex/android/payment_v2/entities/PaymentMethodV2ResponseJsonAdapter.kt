/*
 * Turns JSON into a PaymentMethodV2Response and back by passing the one "methods" key to a list
 * adapter for PaymentV2Method, built once from the Moshi instance given to the constructor.
 * Reading rejects a missing key and an explicit null. Writing always emits the single key.
 */
package ru.syredex.android.payment_v2.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentMethodV2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodV2Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("methods")

  /**
   * The parameterized List<PaymentV2Method> type makes Moshi decode each array element with the
   * adapter it resolves for PaymentV2Method.
   */
  private val methodsAdapter: JsonAdapter<List<PaymentV2Method>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentV2Method::class.java),
      emptySet(), "methods")

  override fun fromJson(reader: JsonReader): PaymentMethodV2Response {
    var methods: List<PaymentV2Method>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name within options: 0 is "methods" and -1 is any
      // other key; a repeated "methods" key overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> methods = methodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methods",
            "methods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key never appeared if methods is still null here, because an explicit JSON null has
    // already thrown in the loop.
    return PaymentMethodV2Response(
        methods = methods ?: throw Util.missingProperty("methods", "methods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethodV2Response?) {
    // Only a non-null value can be written; a nullable slot needs the nullSafe wrapper named in
    // the message.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("methods")
    methodsAdapter.toJson(writer, value.methods)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodV2Response)"
}
