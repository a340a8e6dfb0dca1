/*
 * Converts between JSON objects and FeatureDataResponse by handing the featureData value to the
 * FeatureData adapter that Moshi supplies. The key is optional: when it is missing, featureData
 * stays null, and unknown keys are skipped.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class FeatureDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("featureData")

  private val featureDataAdapter: JsonAdapter<FeatureData?> = moshi.adapter<FeatureData?>(FeatureData::class.java,
      emptySet(), "featureData")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FeatureDataResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FeatureDataResponse {
    var featureData: FeatureData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check follows, so a repeated key simply overwrites the earlier value and a null
        // result is stored as is.
        0 -> featureData = featureDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureDataResponse(
        featureData = featureData
    )
  }

  /**
   * Only a non-null response can be written; callers with nullable values must wrap this adapter
   * with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: FeatureDataResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureData")
    featureDataAdapter.toJson(writer, value.featureData)
    writer.endObject()
  }
}
