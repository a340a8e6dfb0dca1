package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

public class FineResponseJsonAdapter(
  moshi: s27,
) : q36<FineResponse>() {
  private val options: r46.a = r46.a.a_2.a("fine")

  private val fineAdapter: q36<Fine> = moshi.b<Fine>(Fine::class.java, emptySet(),
      "fine")

  /**
   * 34 = 21 for the prefix + 12 for "FineResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FineResponse").append(')')
    }

  public override fun a(reader: r46): FineResponse {
    var fine: Fine? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // An explicit null fails here; a missing "fine" key fails after the loop.
        0 -> fine = fineAdapter.a(reader) ?: throw pjc.o("fine", "fine", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return FineResponse(
        fine = fine ?: throw pjc.h("fine", "fine", reader)
    )
  }

  public override fun e(writer: x46, value: FineResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("fine")
    fineAdapter.e(writer, value.fine)
    writer.u()
  }
}
