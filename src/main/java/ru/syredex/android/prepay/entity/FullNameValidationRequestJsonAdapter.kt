/*
 * Maps the single JSON key fio to inputString and back. fromJson requires the key to be present
 * and non-null. When it is not, the error names both the property inputString and the JSON key
 * fio. toJson writes that one key.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FullNameValidationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FullNameValidationRequest>() {
  /**
   * Options hold the JSON name fio, not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fio")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "inputString")

  public override fun fromJson(reader: JsonReader): FullNameValidationRequest {
    var inputString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull, naming the property inputString and the JSON key
        // fio.
        0 -> inputString = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("inputString", "fio",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent fio key throws missingProperty here. If the key repeats, the last value is kept.
    return FullNameValidationRequest(
        inputString = inputString ?: throw Util.missingProperty("inputString", "fio", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FullNameValidationRequest?) {
    // A null request is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fio")
    stringAdapter.toJson(writer, value.inputString)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FullNameValidationRequest").append(')') }
}
