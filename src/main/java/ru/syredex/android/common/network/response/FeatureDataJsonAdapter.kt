package ru.syredex.android.common.network.response

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

public class FeatureDataJsonAdapter(
  moshi: s27,
) : q36<FeatureData>() {
  /**
   * Order fixes the branch numbers in a(): "url" is 0, "salePlacementGroupId" is 1.
   */
  private val options: r46.a = r46.a.a_2.a("url", "salePlacementGroupId")

  private val urlAdapter: q36<String?> = moshi.b<String?>(String::class.java, emptySet(),
      "url")

  /**
   * The boxed Integer type is requested because the property is nullable.
   */
  private val salePlacementGroupIdAdapter: q36<Int?> = moshi.b<Int?>(Int::class.javaObjectType,
      emptySet(), "salePlacementGroupId")

  /**
   * 33 = 21 for the prefix + 11 for "FeatureData" + 1 for ')'.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FeatureData").append(')')
    }

  public override fun a(reader: r46): FeatureData {
    var url: String? = null
    var salePlacementGroupId: Int? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // Neither key is required: a missing one leaves null, and a repeated one keeps the last
        // value.
        0 -> url = urlAdapter.a(reader)
        1 -> salePlacementGroupId = salePlacementGroupIdAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return FeatureData(
        url = url,
        salePlacementGroupId = salePlacementGroupId
    )
  }

  public override fun e(writer: x46, value: FeatureData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("url")
    urlAdapter.e(writer, value.url)
    writer.N("salePlacementGroupId")
    salePlacementGroupIdAdapter.e(writer, value.salePlacementGroupId)
    writer.u()
  }
}
