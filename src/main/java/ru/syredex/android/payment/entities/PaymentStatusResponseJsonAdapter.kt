/*
 * Reads and writes PaymentStatusResponse as a JSON object with the names paymentStatus and error,
 * handing each value to an adapter that Moshi supplies for its type. Reading loops over the
 * object's names, stores each recognised value and skips the rest, then builds the response once
 * the object is closed. Writing always emits both names in a fixed order.
 */
package ru.syredex.android.payment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ATTENTION! This class was auto-generated.
 */
public class PaymentStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentStatus", "error")

  private val paymentStatusAdapter: JsonAdapter<PaymentStatusResponse.PaymentStatus> =
      moshi.adapter<PaymentStatusResponse.PaymentStatus>(PaymentStatusResponse.PaymentStatus::class.java, emptySet(), "paymentStatus")

  private val errorAdapter: JsonAdapter<ru.syredex.android.common.entities.Error?> =
      moshi.adapter(ru.syredex.android.common.entities.Error::class.java, emptySet(), "error")

  public override fun fromJson(reader: JsonReader): PaymentStatusResponse {
    var paymentStatus: PaymentStatusResponse.PaymentStatus? = null
    var error: ru.syredex.android.common.entities.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for paymentStatus, 1 for error and -1 for any other name; a repeated
      // name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
        1 -> error = errorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking paymentStatus fails here, while a missing error stays null.
    return PaymentStatusResponse(
        paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("paymentStatus")
      paymentStatusAdapter.toJson(writer, value.paymentStatus)
      // error is named even when null, so what is written for it is left to errorAdapter.
      name("error")
      errorAdapter.toJson(writer, value.error)
    }
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentStatusResponse").append(')') }
}
