/*
 * Converts AutoPaymentsGetResponse to and from a JSON object with one required key. The array
 * itself is handled by a List<AutoPayment> adapter that Moshi resolves once at construction.
 */
package ru.syredex.android.autopayment.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class AutoPaymentsGetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoPaymentsGetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configurations")

  /**
   * Elements are parsed by whatever adapter Moshi has for AutoPayment; this class only handles the
   * wrapping object.
   */
  private val listOfAutoPaymentAdapter: JsonAdapter<List<AutoPayment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AutoPayment::class.java),
      emptySet(), "configurations")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AutoPaymentsGetResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AutoPaymentsGetResponse {
    var configurations: List<AutoPayment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null array fails immediately. If the key repeats, the last value wins.
          configurations = listOfAutoPaymentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("configurations", "configurations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only reported here, after the whole object has been consumed; an empty
    // array is accepted.
    return AutoPaymentsGetResponse(
        configurations = configurations ?: throw Util.missingProperty("configurations",
            "configurations", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutoPaymentsGetResponse?) {
    // Null is rejected rather than written, so callers that want null output must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configurations")
    listOfAutoPaymentAdapter.toJson(writer, value_.configurations)
    writer.endObject()
  }
}
