/*
 * Converts FioResponse to and from JSON, where all three string properties are nullable and have
 * no defaults. A key that is missing or holds null simply leaves its field null, and no error is
 * raised. One nullable String adapter serves all three keys. toJson always passes all three values
 * to that adapter.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FioResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastName", "firstName",
      "patronymic")

  /**
   * This single nullable String adapter is used for lastName, firstName and patronymic alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastName")

  public override fun fromJson(reader: JsonReader): FioResponse {
    var lastName: String? = null
    var firstName: String? = null
    var patronymic: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null is stored as is. If a key repeats, the last
        // value wins.
        0 -> lastName = stringAdapter?.fromJson(reader)
        1 -> firstName = stringAdapter?.fromJson(reader)
        2 -> patronymic = stringAdapter?.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared stays null, with no missingProperty check.
    return FioResponse(
        lastName = lastName,
        firstName = firstName,
        patronymic = patronymic
    )
  }

  public override fun toJson(writer: JsonWriter, value: FioResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastName")
    // A null field is handed to the adapter as null. Whether the name and the null then appear in
    // the output depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("patronymic")
    stringAdapter.toJson(writer, value.patronymic)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FioResponse").append(')') }
}
