package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Dl
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

public class DlResponseJsonAdapter(
  moshi: s27,
) : q36<DlResponse>() {
  /**
   * Position in this list fixes the branch number in a(): "driverLicense" is 0.
   */
  private val options: r46.a = r46.a.a_2.a("driverLicense")

  private val dlAdapter: q36<Dl> = moshi.b<Dl>(Dl::class.java, emptySet(),
      "dl")

  /**
   * Capacity 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "DlResponse", 1 for
   * ')'.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DlResponse").append(')')
    }

  public override fun a(reader: r46): DlResponse {
    var dl: Dl? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // An explicit null fails here; a key never seen fails after the loop.
        0 -> dl = dlAdapter.a(reader) ?: throw pjc.o("dl", "driverLicense",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return DlResponse(
        dl = dl ?: throw pjc.h("dl", "driverLicense", reader)
    )
  }

  public override fun e(writer: x46, value: DlResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("driverLicense")
    dlAdapter.e(writer, value.dl)
    writer.u()
  }
}
