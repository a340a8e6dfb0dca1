/*
 * Moshi adapter that reads and writes LatLngToDatabase as a JSON object with latitude and
 * longitude keys. A bit mask records which keys were read. When both are present the public
 * constructor is used. Otherwise a cached synthetic defaults constructor fills in the declared 0.0
 * defaults.
 */
package ru.syredex.android.common.database.fine

import java.lang.reflect.Constructor
import ru.syredex.android.common.database.fine.FineEntity.LatLngConverter.LatLngToDatabase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FineEntity_LatLngConverter_LatLngToDatabaseJsonAdapter(moshi: Moshi) : JsonAdapter<LatLngToDatabase>() {
  /**
   * Key indexes follow this order: 0 is latitude and 1 is longitude, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * One adapter for the primitive double serves both fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<LatLngToDatabase>? = null

  override fun fromJson(reader: JsonReader): LatLngToDatabase {
    var _reader_latitude: Double? = 0.0
    var _reader_longitude: Double? = 0.0
    // All bits start set. Clearing bit 0 marks latitude as read and clearing bit 1 marks longitude
    // as read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // latitude
          _reader_latitude = doubleAdapter.fromJson(reader)
          // A JSON null for a non-null Double field raises a JsonDataException rather than falling
          // back to the default.
          if (_reader_latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // longitude
          _reader_longitude = doubleAdapter.fromJson(reader)
          if (_reader_longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present leaves 0xfffffffc, so the direct constructor is used. If only latitude is
    // present the mask is 0xfffffffd, and the defaults constructor supplies 0.0 for longitude.
    return if (_mask0 == 0xfffffffc.toInt()) {
      LatLngToDatabase(
        _reader_latitude!!,
        _reader_longitude!!
      )
    } else {
      val localConstructor: Constructor<LatLngToDatabase> = this.constructorRef ?:
          LatLngToDatabase::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        _reader_latitude,
        _reader_longitude,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LatLngToDatabase?) {
    // Null values are rejected here; nullable writes need nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FineEntity.LatLngConverter.LatLngToDatabase")
      append(')') }
}
