/*
 * Converts between JSON objects and FeaturesResponse, reading the required features array through
 * a list adapter for Feature. A null array or a missing key makes fromJson throw, while other keys
 * are skipped.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Feature
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class FeaturesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  /**
   * Types.newParameterizedType builds the List<Feature> type at runtime, so Moshi resolves an
   * adapter that knows the element type rather than a raw list.
   */
  private val featuresAdapter: JsonAdapter<List<Feature>> =
      moshi.adapter<List<Feature>>(Types.newParameterizedType(List::class.java, Feature::class.java),
      emptySet(), "features")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FeaturesResponse {
    var features: List<Feature>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
            "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // features can only be null here when the key never appeared, since an explicit null already
    // threw inside the loop; that case is reported as a missing property.
    return FeaturesResponse(
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeaturesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    featuresAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
