package ru.syredex.android.uin.qr

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import ru.syredex.android.uin.qr.PayByUinQrScanContract.QrScanScreenConfig

/**
 * JSON adapter for [QrScanScreenConfig].
 */
class PayByUinQrScanContract_QrScanScreenConfigJsonAdapter(moshi: s27) : q36<QrScanScreenConfig>() {
  /**
   * The only known name has index 0 in the `when` below. Any other name in the object maps to -1.
   */
  private val options: r46.a = r46.a.a("disable_parsing_inn_from_barcode")

  private val booleanAdapter: q36<Boolean?> = moshi.b(Boolean::class.javaObjectType,
      emptySet(), "disableParsingInnFromBarcode")

  override fun a(reader: r46): QrScanScreenConfig {
    var disableParsingInnFromBarcode: Boolean? = null
    reader.d()
    while (reader.N()) {
      // Unknown names and their values are skipped, so extra fields never fail parsing. A missing
      // key leaves the field null.
      when (reader.H0(options)) {
        0 -> disableParsingInnFromBarcode = booleanAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return QrScanScreenConfig(
        disableParsingInnFromBarcode = disableParsingInnFromBarcode
    )
  }

  /**
   * This adapter does not accept a null config. Null has to be handled by wrapping it, as the
   * message says. The key is written on every call.
   */
  override fun e(writer: x46, value: QrScanScreenConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("disable_parsing_inn_from_barcode")
    booleanAdapter.e(writer, value.disableParsingInnFromBarcode)
    writer.u()
  }

  /**
   * The capacity is exactly the output length: 21 + 41 + 1 = 63 characters.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PayByUinQrScanContract.QrScanScreenConfig").append(')')
  }
}
