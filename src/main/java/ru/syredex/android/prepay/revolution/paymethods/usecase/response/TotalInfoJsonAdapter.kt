/*
 * Converts TotalInfo to and from JSON with Moshi, handing each field to a shared adapter for Long,
 * String or List of Service. Reading walks the object once and matches each key by index against a
 * fixed name table. It skips unknown keys and throws on an explicit null or on any of the five
 * keys being absent. Writing always emits all five keys in one fixed order.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TotalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TotalInfo>() {
  /**
   * The order of names here fixes the indices that selectName returns, so the branches in fromJson
   * must follow it; reordering one without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount",
      "ordinancesAmount", "ordinancesTitle", "servicesTitle", "services")

  /**
   * One Long adapter serves both amount fields, and the String adapter below serves both titles.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "totalAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ordinancesTitle")

  private val servicesListAdapter: JsonAdapter<List<Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java),
      emptySet(), "services")

  override fun fromJson(reader: JsonReader): TotalInfo {
    // Nullable locals record which keys have been seen; a null left after the loop means that key
    // never appeared.
    var totalAmount: Long? = null
    var ordinancesAmount: Long? = null
    var ordinancesTitle: String? = null
    var servicesTitle: String? = null
    var services: List<Service>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the option's index (for example "ordinancesTitle" gives 2), or -1 for a name not in
      // the table.
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here at once rather than counting as missing.
        0 -> totalAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        1 -> ordinancesAmount = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ordinancesAmount", "ordinancesAmount", reader)
        2 -> ordinancesTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ordinancesTitle", "ordinancesTitle", reader)
        3 -> servicesTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("servicesTitle", "servicesTitle", reader)
        4 -> services = servicesListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("services", "services", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty, so a payload lacking "services" fails even
    // when the other four fields parsed.
    return TotalInfo(
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader),
        ordinancesAmount = ordinancesAmount ?: throw Util.missingProperty("ordinancesAmount",
            "ordinancesAmount", reader),
        ordinancesTitle = ordinancesTitle ?: throw Util.missingProperty("ordinancesTitle",
            "ordinancesTitle", reader),
        servicesTitle = servicesTitle ?: throw Util.missingProperty("servicesTitle",
            "servicesTitle", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TotalInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    longAdapter.toJson(writer, value.totalAmount)
    writer.name("ordinancesAmount")
    longAdapter.toJson(writer, value.ordinancesAmount)
    writer.name("ordinancesTitle")
    stringAdapter.toJson(writer, value.ordinancesTitle)
    writer.name("servicesTitle")
    stringAdapter.toJson(writer, value.servicesTitle)
    writer.name("services")
    servicesListAdapter.toJson(writer, value.services)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TotalInfo)"
}
