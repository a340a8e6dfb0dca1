/*
 * Converts PaymentV2Method to and from JSON with Moshi, one named key per constructor property.
 * Reading collects every property in a nullable local while walking the object's keys, skips
 * unknown keys, and builds the instance only after the closing brace. Required properties fail in
 * two ways: an explicit JSON null throws unexpectedNull as it is read, and an absent key throws
 * missingProperty at construction. Optional properties become null when absent. Writing emits all
 * eleven keys in declaration order, and each value goes through the adapter that matches its type.
 */
package ru.syredex.android.payment_v2.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.PaymentMethodType

class PaymentV2MethodJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentV2Method>() {
  /**
   * The position of each name in this list is the number selectName returns, so the when branches
   * in fromJson must follow this order exactly; for example "isAvailable" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod", "isDefault",
      "iconUrl", "title", "shortTitle", "isAvailable", "isCreateRecurrentAvailable", "errorTitle",
      "errorDescription", "recurringId", "eventClick")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethod")

  /**
   * The booleanAdapter serves both isDefault and isAvailable, both of which must be present and
   * non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDefault")

  /**
   * The stringAdapter is shared by the required string fields iconUrl, title and eventClick.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  /**
   * The nullableStringAdapter is shared by shortTitle, errorTitle, errorDescription and
   * recurringId, which may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shortTitle")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be read and written as a Kotlin
   * null instead of a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCreateRecurrentAvailable")

  override fun fromJson(reader: JsonReader): PaymentV2Method {
    // Each local starts as null to mean that the key has not been seen yet; the required ones are
    // checked against this after the loop.
    var paymentMethod: PaymentMethodType? = null
    var isDefault: Boolean? = null
    var iconUrl: String? = null
    var title: String? = null
    var shortTitle: String? = null
    var isAvailable: Boolean? = null
    var isCreateRecurrentAvailable: Boolean? = null
    var errorTitle: String? = null
    var errorDescription: String? = null
    var recurringId: String? = null
    var eventClick: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key appears twice, the later value overwrites the earlier one, because each branch
      // just reassigns its local.
      when (reader.selectName(options)) {
        0 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentMethod", "paymentMethod", reader)
        1 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)
        2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // A JSON null and a missing key both leave shortTitle null, so the two cases cannot be
        // told apart after reading.
        4 -> shortTitle = nullableStringAdapter.fromJson(reader)
        5 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
            "isAvailable", reader)
        // The isCreateRecurrentAvailable key is optional, so it keeps three states: true, false or
        // null.
        6 -> isCreateRecurrentAvailable = nullableBooleanAdapter.fromJson(reader)
        7 -> errorTitle = nullableStringAdapter.fromJson(reader)
        8 -> errorDescription = nullableStringAdapter.fromJson(reader)
        9 -> recurringId = nullableStringAdapter.fromJson(reader)
        10 -> eventClick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventClick",
            "eventClick", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is positioned after this object before
    // any missingProperty check can throw.
    reader.endObject()
    // The Elvis checks run in argument order, so when several required keys are missing the
    // exception names the first of them, paymentMethod.
    return PaymentV2Method(
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "paymentMethod", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        shortTitle = shortTitle,
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable",
            reader),
        isCreateRecurrentAvailable = isCreateRecurrentAvailable,
        errorTitle = errorTitle,
        errorDescription = errorDescription,
        recurringId = recurringId,
        eventClick = eventClick ?: throw Util.missingProperty("eventClick", "eventClick", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentV2Method?) {
    // A null value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are passed to their adapters even when they are null. Whether a key with
    // a null value appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("shortTitle")
    nullableStringAdapter.toJson(writer, value.shortTitle)
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value.isAvailable)
    writer.name("isCreateRecurrentAvailable")
    nullableBooleanAdapter.toJson(writer, value.isCreateRecurrentAvailable)
    writer.name("errorTitle")
    nullableStringAdapter.toJson(writer, value.errorTitle)
    writer.name("errorDescription")
    nullableStringAdapter.toJson(writer, value.errorDescription)
    writer.name("recurringId")
    nullableStringAdapter.toJson(writer, value.recurringId)
    writer.name("eventClick")
    stringAdapter.toJson(writer, value.eventClick)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentV2Method)"
}
