/*
 * Converts CustomPopupResponse to and from JSON while keeping the Kotlin default for customPopup.
 * fromJson records in a bit mask which keys it saw. If customPopup was present, it calls the
 * constructor directly. Otherwise it calls the class's default-arguments constructor through
 * reflection, so the declared default applies. That constructor is looked up once and cached in a
 * volatile field that every call shares.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import ru.syredex.android.main.popup.item.CustomPopup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomPopupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomPopupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customPopup")

  private val customPopupAdapter: JsonAdapter<CustomPopup?> = moshi.adapter(CustomPopup::class.java,
      emptySet(), "customPopup")

  @Volatile
  private var constructorRef: Constructor<CustomPopupResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CustomPopupResponse").append(')') }

  override fun fromJson(reader: JsonReader): CustomPopupResponse {
    var customPopup: CustomPopup? = null
    // Bit 0 stands for customPopup. Starting at -1 sets all bits, which means "use the default",
    // and clearing a bit marks that value as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customPopup = customPopupAdapter.fromJson(reader)
          // Clearing bit 0 gives 0xfffffffe, which is -2 as an Int. This also happens when the
          // JSON value is null, so an explicit null counts as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means every parameter that has a default was read from the JSON.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CustomPopupResponse(
          customPopup = customPopup
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CustomPopupResponse> = this.constructorRef ?:
        CustomPopupResponse::class.java.getDeclaredConstructor(CustomPopup::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // volatile makes the stored reference visible to other threads. Two threads may both look
        // the constructor up before either one stores it, which only repeats the lookup.
        this.constructorRef = it }
    // The arguments are the value, the mask with bit 0 still set (-1) so the default is used, and
    // null for the marker parameter.
    return localConstructor.newInstance(
        customPopup,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomPopupResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customPopup")
    customPopupAdapter.toJson(writer, value.customPopup)
    writer.endObject()
  }
}
