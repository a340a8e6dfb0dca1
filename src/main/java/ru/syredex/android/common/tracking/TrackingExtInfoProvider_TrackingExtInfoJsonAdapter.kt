/*
 * Converts TrackingExtInfo to and from a JSON object with the keys utmSource and history. fromJson
 * reads names in any order and matches them against the options table by index. It keeps the
 * values in local variables and builds the object only after the JSON object ends. toJson writes
 * both keys in a fixed order through the same two delegate adapters, which are taken from the
 * Moshi instance at construction.
 */
package ru.syredex.android.common.tracking

import ru.syredex.android.common.tracking.TrackingExtInfoProvider.TrackingExtInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TrackingExtInfoProvider_TrackingExtInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrackingExtInfo>() {
  /**
   * Index 0 is utmSource and index 1 is history. selectName returns these indices, or -1 for any
   * other name, so the order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("utmSource", "history")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "utmSource")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "history")

  public override fun fromJson(reader: JsonReader): TrackingExtInfo {
    var utmSource: String? = null
    var history: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent and an explicit null utmSource both leave it null, so they parse the same.
        0 -> utmSource = nullableStringAdapter.fromJson(reader)
        // A JSON null for history throws here at once, while an absent history is caught only
        // after the loop, by missingProperty.
        1 -> history = listOfStringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("history", "history", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because the loop overwrites utmSource and
    // history.
    return TrackingExtInfo(
        utmSource = utmSource,
        history = history ?:
            throw Util.missingProperty("history", "history", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TrackingExtInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("utmSource")
    nullableStringAdapter.toJson(writer, value.utmSource)
    writer.name("history")
    listOfStringAdapter.toJson(writer, value.history)
    writer.endObject()
  }

  /**
   * The 61 is only an initial capacity hint for the string builder.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("TrackingExtInfoProvider.TrackingExtInfo").append(')') }
}
