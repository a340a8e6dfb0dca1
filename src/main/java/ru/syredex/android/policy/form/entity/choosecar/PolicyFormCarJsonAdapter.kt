/*
 * Reads and writes PolicyFormCar as a JSON object for Moshi. fromJson collects each known field
 * into a nullable local while skipping unknown names, then builds the car after endObject, failing
 * if id or vehiclePlate never appeared. toJson writes all six fields in declaration order.
 */
package ru.syredex.android.policy.form.entity.choosecar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyFormCarJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyFormCar>() {
  /**
   * The position of a name in this list is what selectName returns, so the order must match when
   * branches 0 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "brand", "model",
      "modification", "vehiclePlate", "status")

  /**
   * id and status are both Int, but id uses the primitive-type adapter and status the boxed one,
   * so only status is declared nullable.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  /**
   * Same String type as the nullable adapter, but typed non-null, so a null read for vehiclePlate
   * is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vehiclePlate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PolicyFormCar").append(')')
    }

  /**
   * Locals stay null until their name is seen; a repeated name overwrites the earlier value, so
   * the last one wins.
   */
  override fun fromJson(reader: JsonReader): PolicyFormCar {
    var id: Int? = null
    var brand: String? = null
    var model: String? = null
    var modification: String? = null
    var vehiclePlate: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options, and that branch skips the name and its
      // value, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id throws unexpectedNull, naming the field and the reader's
          // path.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          brand = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          model = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          modification = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          vehiclePlate = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("vehiclePlate", "vehiclePlate", reader)
        }
        5 -> {
          status = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is told apart from an explicit null: an absent id or
    // vehiclePlate throws missingProperty, while absent nullable fields stay null.
    return PolicyFormCar(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        brand = brand,
        model = model,
        modification = modification,
        vehiclePlate = vehiclePlate ?: throw Util.missingProperty("vehiclePlate", "vehiclePlate", reader),
        status = status
    )
  }

  /**
   * Writing a null car throws; a caller must wrap the adapter with nullSafe to allow null.
   */
  override fun toJson(writer: JsonWriter, value: PolicyFormCar?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.model)
    writer.name("modification")
    nullableStringAdapter.toJson(writer, value.modification)
    writer.name("vehiclePlate")
    stringAdapter.toJson(writer, value.vehiclePlate)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
