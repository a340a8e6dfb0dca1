/*
 * Reads and writes QrScanScreenConfig as a JSON object with the single key
 * disable_parsing_inn_from_barcode, and hands the value to Moshi's boxed Boolean adapter.
 */
package ru.syredex.android.uin.qr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import ru.syredex.android.uin.qr.PayByUinQrScanContract.QrScanScreenConfig

/**
 * JSON adapter for [QrScanScreenConfig].
 */
class PayByUinQrScanContract_QrScanScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<QrScanScreenConfig>() {
  /**
   * Options encodes the name ahead of time. selectName returns 0 for it and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disable_parsing_inn_from_barcode")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "disableParsingInnFromBarcode")

  override fun fromJson(reader: JsonReader): QrScanScreenConfig {
    var disableParsingInnFromBarcode: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key is missing, the field stays null. If the key is repeated, the last value
        // wins.
        0 -> disableParsingInnFromBarcode = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QrScanScreenConfig(
        disableParsingInnFromBarcode = disableParsingInnFromBarcode
    )
  }

  /**
   * Only a null config throws here; a null field is passed to the boolean adapter as it is.
   */
  override fun toJson(writer: JsonWriter, value: QrScanScreenConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disable_parsing_inn_from_barcode")
    booleanAdapter.toJson(writer, value.disableParsingInnFromBarcode)
    writer.endObject()
  }

  /**
   * 63 is the length of the built string, so the builder never grows.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PayByUinQrScanContract.QrScanScreenConfig").append(')')
  }
}
