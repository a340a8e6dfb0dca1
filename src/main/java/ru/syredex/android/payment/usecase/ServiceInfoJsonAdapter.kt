/*
 * Reads and writes ServiceInfo as a JSON object using Moshi. The String adapter from the given
 * Moshi serves both id and option, and a Boolean adapter serves isRenew. fromJson matches names
 * against a prebuilt Options table and holds values in nullable locals. It builds ServiceInfo only
 * after endObject, so fields may arrive in any order, and unknown names are skipped together with
 * their values. toJson emits id, option and isRenew in that order.
 */
package ru.syredex.android.payment.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ServiceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInfo>() {
  /**
   * Index order matters: 0 is id, 1 is option and 2 is isRenew, and the when in fromJson relies on
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "option", "isRenew")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRenew")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ServiceInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceInfo {
    var id: String? = null
    var option: String? = null
    var isRenew: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> option = stringAdapter.fromJson(reader) ?: throw unexpectedNull("option", "option",
            reader)
        // isRenew must be a JSON boolean; a present key with a JSON null value fails here rather
        // than defaulting to false.
        2 -> isRenew = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRenew",
            "isRenew", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is required: a key absent from the object raises missingProperty naming that
    // field, and when a key appears twice the later value is used.
    return ServiceInfo(
        id = id ?: throw missingProperty("id", "id", reader),
        option = option ?: throw missingProperty("option", "option", reader),
        isRenew = isRenew ?: throw missingProperty("isRenew", "isRenew", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServiceInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("option")
    stringAdapter.toJson(writer, value.option)
    writer.name("isRenew")
    booleanAdapter.toJson(writer, value.isRenew)
    writer.endObject()
  }
}
