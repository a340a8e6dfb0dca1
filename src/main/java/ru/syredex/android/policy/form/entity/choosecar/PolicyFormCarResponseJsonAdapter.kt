/*
 * Moshi adapter for the car list answer. fromJson reads the object and hands the items array to a
 * List<PolicyFormCar> adapter that Moshi builds from the element type. toJson writes the single
 * items field.
 */
package ru.syredex.android.policy.form.entity.choosecar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicyFormCarResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PolicyFormCarResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type lets Moshi find the PolicyFormCar element adapter instead of treating
   * this as a raw list.
   */
  private val listOfPolicyFormCarAdapter:
      JsonAdapter<List<PolicyFormCar>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PolicyFormCar::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PolicyFormCarResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): PolicyFormCarResponse {
    var items: List<PolicyFormCar>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key but items gets -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          items = listOfPolicyFormCarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent items throws missingProperty and null items throws unexpectedNull above, so an empty
    // array is the only way to get no cars.
    return PolicyFormCarResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicyFormCarResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfPolicyFormCarAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
