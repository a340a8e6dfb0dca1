/*
 * Reads and writes AutoPayment.StsInfo as a JSON object with five keys. It uses Moshi adapters for
 * Long and String that are obtained once in the constructor. fromJson matches each name by its
 * index in the options list and records in a bitmask which of the three nullable fields were seen.
 * It then calls either the plain constructor or a defaults constructor found by reflection. toJson
 * always writes every key in a fixed order.
 */
package ru.syredex.android.autopayment.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class AutoPayment_StsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoPayment.StsInfo>() {
  /**
   * Order matters here: selectName returns an index into this list, so cases 0 to 4 in fromJson
   * must match these names in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "stsNumber",
      "vehiclePlateNumber", "vehiclePlateRegion", "vehicleModel")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stsNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vehiclePlateNumber")

  /**
   * The defaults constructor is cached after the first lookup. Two concurrent first calls may each
   * look it up, but both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AutoPayment.StsInfo>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AutoPayment.StsInfo").append(')') }

  public override fun fromJson(reader: JsonReader): AutoPayment.StsInfo {
    var id: Long? = null
    var stsNumber: String? = null
    var vehiclePlateNumber: String? = null
    var vehiclePlateRegion: String? = null
    var vehicleModel: String? = null
    // All bits start set. Bits 2, 3 and 4 are cleared when vehiclePlateNumber, vehiclePlateRegion
    // and vehicleModel are read, and a bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key is only reported as
          // missing after endObject.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          stsNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stsNumber",
              "stsNumber", reader)
        }
        2 -> {
          // An explicit null is stored and still clears the bit, so null overrides the default.
          vehiclePlateNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vehiclePlateRegion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          vehicleModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, meaning all three fields were read. Example:
    // if only vehicleModel was absent, mask0 ends as 0xfffffff3, so the reflective path runs with
    // bit 4 set.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults were present, invoke the constructor directly.
      return AutoPayment.StsInfo(
        id ?: throw Util.missingProperty("id", "id", reader),
        stsNumber ?: throw Util.missingProperty("stsNumber", "stsNumber", reader),
        vehiclePlateNumber,
        vehiclePlateRegion,
        vehicleModel
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<AutoPayment.StsInfo> = this.constructorRef ?:
        AutoPayment.StsInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // The trailing null fills the marker parameter in the synthetic constructor's signature.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      stsNumber ?: throw Util.missingProperty("stsNumber", "stsNumber", reader),
      vehiclePlateNumber,
      vehiclePlateRegion,
      vehicleModel,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutoPayment.StsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the nullable ones; whether a null value shows up in the
    // output depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("stsNumber")
    stringAdapter.toJson(writer, value_.stsNumber)
    writer.name("vehiclePlateNumber")
    nullableStringAdapter.toJson(writer, value_.vehiclePlateNumber)
    writer.name("vehiclePlateRegion")
    nullableStringAdapter.toJson(writer, value_.vehiclePlateRegion)
    writer.name("vehicleModel")
    nullableStringAdapter.toJson(writer, value_.vehicleModel)
    writer.endObject()
  }
}
