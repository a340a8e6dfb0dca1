/*
 * Converts CarBoxCameraPosition to and from a JSON object, handing the nested points to a
 * LocationData adapter. fromJson requires locationData and zoom, accepts null or missing corner
 * points, and rejects a null isFocusOnTopScreen. A mask tracks which of the three properties with
 * defaults were read. The plain constructor runs when all three appeared; otherwise a cached
 * reflective constructor fills the gaps with defaults.
 */
package ru.syredex.android.common.entities.location

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Автоматически сгенерированный класс.
 */
public class CarBoxCameraPositionJsonAdapter(moshi: Moshi) : JsonAdapter<CarBoxCameraPosition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locationData", "topLeftPoint",
      "bottomRightPoint", "isFocusOnTopScreen", "zoom")

  private val locationDataAdapter: JsonAdapter<LocationData> = moshi.adapter<LocationData>(LocationData::class.java,
      emptySet(), "locationData")

  private val nullableLocationDataAdapter: JsonAdapter<LocationData?> =
      moshi.adapter<LocationData?>(LocationData::class.java, emptySet(), "topLeftPoint")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "isFocusOnTopScreen")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
      emptySet(), "zoom")

  @Volatile
  private var constructorRef: Constructor<CarBoxCameraPosition>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CarBoxCameraPosition").append(')') }

  public override fun fromJson(reader: JsonReader): CarBoxCameraPosition {
    var locationData: LocationData? = null
    var topLeftPoint: LocationData? = null
    var bottomRightPoint: LocationData? = null
    // Starts as false, but when the key is absent its mask bit stays set and the constructor's
    // default is used instead.
    var isFocusOnTopScreen: Boolean? = false
    var zoom: Float? = null
    // Bits 1, 2 and 3 stand for topLeftPoint, bottomRightPoint and isFocusOnTopScreen, the
    // parameters with defaults; a set bit means the default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> locationData = locationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationData",
            "locationData", reader)

        // Clearing bit 1 records that topLeftPoint was supplied, even as an explicit null, which
        // then replaces the default null.
        1 -> {
          topLeftPoint = nullableLocationDataAdapter.fromJson(reader)
          // $mask = 0xfffffffd
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bottomRightPoint = nullableLocationDataAdapter.fromJson(reader)
          // $mask = 0xfffffffb
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // An explicit null is rejected rather than falling back to false, and bit 3 is cleared
        // only after a non-null read.
        3 -> {
          isFocusOnTopScreen = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFocusOnTopScreen", "isFocusOnTopScreen",
              reader)
          // $mask = 0xfffffff7
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> zoom = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoom",
            "zoom", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when all three optional keys are present, bits 1, 2 and 3 are cleared, giving
    // 0xfffffff1 and the direct call. If only isFocusOnTopScreen is missing, bit 3 stays set, the
    // mask is 0xfffffff9, and the reflective path supplies false.
    if (mask0 == 0xfffffff1.toInt()) {
      return CarBoxCameraPosition(
        locationData = locationData ?: throw Util.missingProperty("locationData",
            "locationData", reader),
        topLeftPoint = topLeftPoint,
        bottomRightPoint = bottomRightPoint,
        isFocusOnTopScreen = isFocusOnTopScreen as Boolean,
        zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader)
      )
    } else {
      // The parameter types list the five properties, then the Int mask and the marker type; the
      // lookup happens once and is stored in constructorRef.
      val localConstructor: Constructor<CarBoxCameraPosition> = this.constructorRef ?:
          CarBoxCameraPosition::class.java.getDeclaredConstructor(LocationData::class.java,
          LocationData::class.java, LocationData::class.java, Boolean::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required values are checked before the call, so a missing locationData or zoom fails
      // the same way on both paths; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          locationData ?: throw Util.missingProperty("locationData", "locationData",
          reader),
          topLeftPoint,
          bottomRightPoint,
          isFocusOnTopScreen,
          zoom ?: throw Util.missingProperty("zoom", "zoom", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CarBoxCameraPosition?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationData")
    locationDataAdapter.toJson(writer, value_.locationData)
    writer.name("topLeftPoint")
    nullableLocationDataAdapter.toJson(writer, value_.topLeftPoint)
    writer.name("bottomRightPoint")
    nullableLocationDataAdapter.toJson(writer, value_.bottomRightPoint)
    writer.name("isFocusOnTopScreen")
    booleanAdapter.toJson(writer, value_.isFocusOnTopScreen)
    writer.name("zoom")
    floatAdapter.toJson(writer, value_.zoom)
    writer.endObject()
  }
}
