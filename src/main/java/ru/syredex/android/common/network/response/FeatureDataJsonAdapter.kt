/*
 * Converts between JSON objects and FeatureData, with both keys optional. fromJson starts both
 * fields at null, fills whichever of url and salePlacementGroupId appear, skips any other key and
 * builds the object after the closing brace, so an empty object {} yields FeatureData with both
 * fields null.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class FeatureDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "salePlacementGroupId")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "url")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, matching the nullable Int?
   * property.
   */
  private val salePlacementGroupIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "salePlacementGroupId")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FeatureData").append(')')
    }

  public override fun fromJson(reader: JsonReader): FeatureData {
    var url: String? = null
    var salePlacementGroupId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = urlAdapter.fromJson(reader)
        // Unlike required fields in the other adapters there is no null check here, so whatever
        // the delegate returns, null included, is kept.
        1 -> salePlacementGroupId = salePlacementGroupIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureData(
        url = url,
        salePlacementGroupId = salePlacementGroupId
    )
  }

  /**
   * After the null check, both keys are written in the same order as the options table.
   */
  public override fun toJson(writer: JsonWriter, value: FeatureData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.name("salePlacementGroupId")
    salePlacementGroupIdAdapter.toJson(writer, value.salePlacementGroupId)
    writer.endObject()
  }
}
