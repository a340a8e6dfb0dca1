package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Feature
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

public class FeaturesResponseJsonAdapter(
  moshi: s27,
) : q36<FeaturesResponse>() {
  private val options: r46.a = r46.a.a_2.a("features")

  /**
   * Feature is passed with List because List::class.java alone carries no element type.
   */
  private val featuresAdapter: q36<List<Feature>> =
      moshi.b<List<Feature>>(y9c.d(List::class.java, Feature::class.java),
      emptySet(), "features")

  /**
   * 38 = 21 for the prefix + 16 for "FeaturesResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse").append(')')
    }

  public override fun a(reader: r46): FeaturesResponse {
    var features: List<Feature>? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // features is required: an explicit null throws here, and an absent key throws after the
        // loop.
        0 -> features = featuresAdapter.a(reader) ?: throw pjc.o("features",
            "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return FeaturesResponse(
        features = features ?: throw pjc.h("features", "features", reader)
    )
  }

  public override fun e(writer: x46, value: FeaturesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("features")
    featuresAdapter.e(writer, value.features)
    writer.u()
  }
}
