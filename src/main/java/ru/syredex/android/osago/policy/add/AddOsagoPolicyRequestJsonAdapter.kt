/*
 * Converts AddOsagoPolicyRequest to and from JSON with Moshi, sharing one string adapter across
 * all four properties. Reading accepts keys in any order, keeps each recognised value in a
 * nullable local, and discards unknown keys together with their values. A key given as JSON null
 * throws as soon as it is read, while an absent key throws only after endObject, when the request
 * is built. Writing needs a non-null request and emits vehiclePlate, series, number and
 * expirationDate in that order.
 */
package ru.syredex.android.osago.policy.add

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddOsagoPolicyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddOsagoPolicyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehiclePlate", "series", "number", "expirationDate")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "vehiclePlate")

  /**
   * 43 is the exact length: the 21-character prefix, 21 for AddOsagoPolicyRequest and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AddOsagoPolicyRequest").append(')') 
  }

  override fun fromJson(reader: JsonReader): AddOsagoPolicyRequest {
    reader.beginObject()
    var vehiclePlate: String? = null
    var series: String? = null
    var number: String? = null
    var expirationDate: String? = null
    while (reader.hasNext()) {
      // Indexes follow the order in options, so 0 to 3 map to vehiclePlate through expirationDate,
      // and -1 means a key outside that list.
      when (reader.selectName(options)) {
        0 -> vehiclePlate = nullableStringAdapter.fromJson(reader) ?: 
            throw Util.unexpectedNull("vehiclePlate", "vehiclePlate", reader)
        1 -> {
            series = nullableStringAdapter.fromJson(reader) ?: 
                throw Util.unexpectedNull("series", "series", reader)
        }
        2 -> {
            number = nullableStringAdapter.fromJson(reader) ?: 
                throw Util.unexpectedNull("number", "number", reader)
        }
        3 -> {
            expirationDate = nullableStringAdapter.fromJson(reader) ?: 
                throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: catches a key that never appeared, checked in argument order; for example, an object
    // with only vehiclePlate and series fails on number.
    return AddOsagoPolicyRequest(
        vehiclePlate = vehiclePlate ?: throw Util.missingProperty("vehiclePlate", "vehiclePlate",
            reader),
        series = series ?: throw Util.missingProperty("series", "series", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddOsagoPolicyRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehiclePlate")
    nullableStringAdapter.toJson(writer, value.vehiclePlate)
    writer.name("series")
    nullableStringAdapter.toJson(writer, value.series)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("expirationDate")
    nullableStringAdapter.toJson(writer, value.expirationDate)
    writer.endObject()
  }
}
