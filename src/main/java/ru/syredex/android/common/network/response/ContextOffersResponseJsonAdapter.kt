/*
 * Converts ContextOffersResponse to and from a JSON object with a single contextOffers array. The
 * element type is built with Types.newParameterizedType, so Moshi supplies a list adapter that
 * hands each element to its adapter for ContextOffer. fromJson skips unknown keys and throws if
 * the array is null or absent. An empty array is accepted and gives an empty list.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.ContextOffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContextOffersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContextOffersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contextOffers")

  /**
   * This is created once per adapter instance, and Moshi throws here if it cannot build an adapter
   * for ContextOffer.
   */
  private val listAdapter: JsonAdapter<List<ContextOffer>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ContextOffer::class.java), emptySet(),
      "contextOffers")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContextOffersResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContextOffersResponse {
    var contextOffers: List<ContextOffer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contextOffers = listAdapter.fromJson(reader) ?: throw unexpectedNull("contextOffers",
            "contextOffers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContextOffersResponse(
        contextOffers = contextOffers ?: throw missingProperty("contextOffers", "contextOffers",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContextOffersResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contextOffers")
    // A list with no items is written as an empty array, which fromJson reads back without error.
    listAdapter.toJson(writer, value.contextOffers)
    writer.endObject()
  }
}
