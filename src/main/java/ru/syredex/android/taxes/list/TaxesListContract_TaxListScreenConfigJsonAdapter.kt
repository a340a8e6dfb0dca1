/*
 * Reads and writes TaxListScreenConfig as JSON for Moshi, with one key mapped to
 * simplePayButtonConfig. fromJson walks the object's names, hands the known key's value to the
 * nested adapter and skips all others. toJson writes the same key back.
 */
package ru.syredex.android.taxes.list

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaxesListContract_TaxListScreenConfigJsonAdapter(moshi: Moshi) :
  JsonAdapter<TaxesListContract.TaxListScreenConfig>() {

  private val options: JsonReader.Options = JsonReader.Options.of("simple_pay_button_config")

  private val simplePayButtonConfigAdapter: JsonAdapter<SimplePayButtonConfig?> =
      moshi.adapter(SimplePayButtonConfig::class.java,
      emptySet(), "simplePayButtonConfig")

  override fun fromJson(reader: JsonReader): TaxesListContract.TaxListScreenConfig {
    var simplePayButtonConfig: SimplePayButtonConfig? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key leaves the field null; a repeated key keeps the last value read.
        0 -> simplePayButtonConfig = simplePayButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxesListContract.TaxListScreenConfig(
        simplePayButtonConfig = simplePayButtonConfig
    )
  }

  override fun toJson(writer: JsonWriter, value: TaxesListContract.TaxListScreenConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when the config is null, leaving the nested adapter to write that
    // value.
    writer.name("simple_pay_button_config")
    simplePayButtonConfigAdapter.toJson(writer, value.simplePayButtonConfig)
    writer.endObject()
}

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("TaxesListContract.TaxListScreenConfig").append(')')
    }
}
