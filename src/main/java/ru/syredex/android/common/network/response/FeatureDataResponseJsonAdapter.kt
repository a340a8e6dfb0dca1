package ru.syredex.android.common.network.response

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

public class FeatureDataResponseJsonAdapter(
  moshi: s27,
) : q36<FeatureDataResponse>() {
  private val options: r46.a = r46.a.a_2.a("featureData")

  private val featureDataAdapter: q36<FeatureData?> = moshi.b<FeatureData?>(FeatureData::class.java,
      emptySet(), "featureData")

  /**
   * 41 = 21 for the prefix + 19 for "FeatureDataResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FeatureDataResponse").append(')')
    }

  public override fun a(reader: r46): FeatureDataResponse {
    var featureData: FeatureData? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // No null check here, since featureData is optional and an absent key leaves it null.
        0 -> featureData = featureDataAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return FeatureDataResponse(
        featureData = featureData
    )
  }

  public override fun e(writer: x46, value: FeatureDataResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("featureData")
    // The key is always written, even when featureData is null.
    featureDataAdapter.e(writer, value.featureData)
    writer.u()
  }
}
