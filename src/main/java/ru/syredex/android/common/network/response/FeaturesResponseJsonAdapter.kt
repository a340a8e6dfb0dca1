package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Feature
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

public class FeaturesResponseJsonAdapter(
  moshi: s27,
) : q36<FeaturesResponse>() {
  private val options: r46.Options = r46.Options.of("features")

  /**
   * Feature is passed with List because List::class.java alone carries no element type.
   */
  private val featuresAdapter: q36<List<Feature>> =
      moshi.adapter<List<Feature>>(y9c.newParameterizedType(List::class.java, Feature::class.java),
      emptySet(), "features")

  /**
   * 38 = 21 for the prefix + 16 for "FeaturesResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse").append(')')
    }

  public override fun fromJson(reader: r46): FeaturesResponse {
    var features: List<Feature>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // features is required: an explicit null throws here, and an absent key throws after the
        // loop.
        0 -> features = featuresAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("features",
            "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeaturesResponse(
        features = features ?: throw pjc.missingProperty("features", "features", reader)
    )
  }

  public override fun toJson(writer: x46, value: FeaturesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    featuresAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
