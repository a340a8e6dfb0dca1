package ru.syredex.android.common.network.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

public class FineCountResponseJsonAdapter(
  moshi: s27,
) : q36<FineCountResponse>() {
  private val options: r46.a = r46.a.a_2.a("carId", "count")

  /**
   * Long::class.java is the primitive long type, matching the non-null property.
   */
  private val carIdAdapter: q36<Long> = moshi.b<Long>(Long::class.java,
      emptySet(), "carId")

  private val countAdapter: q36<Int> = moshi.b<Int>(Int::class.java,
      emptySet(), "count")

  /**
   * 39 = 21 for the prefix + 17 for "FineCountResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FineCountResponse").append(')')
    }

  public override fun a(reader: r46): FineCountResponse {
    var carId: Long? = null
    var count: Int? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // carId and count are both required; a null or missing value for either makes the read
        // throw, here or after the loop.
        0 -> carId = carIdAdapter.a(reader) ?: throw pjc.o("carId", "carId",
            reader)
        1 -> count = countAdapter.a(reader) ?: throw pjc.o("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return FineCountResponse(
        carId = carId ?: throw pjc.h("carId", "carId", reader),
        count = count ?: throw pjc.h("count", "count", reader)
    )
  }

  public override fun e(writer: x46, value: FineCountResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("carId")
    carIdAdapter.e(writer, value.carId)
    writer.N("count")
    countAdapter.e(writer, value.count)
    writer.u()
  }
}
