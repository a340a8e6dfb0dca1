/*
 * Reads and writes TaxDetailsContract.TaxDetailsScreenConfig as a JSON object with the single key
 * simple_pay_button_config. The nested value is not parsed here: in both directions it goes to the
 * adapter Moshi supplies for SimplePayButtonConfig, which is fetched once in the constructor.
 */
package ru.syredex.android.taxes.details

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

/** @see TaxDetailsContract.TaxDetailsScreenConfig */
class TaxDetailsContract_TaxDetailsScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TaxDetailsContract.TaxDetailsScreenConfig>() {

    val options: JsonReader.Options = JsonReader.Options.of("simple_pay_button_config")

    val simplePayButtonConfigAdapter: JsonAdapter<SimplePayButtonConfig?> = moshi
            .adapter(SimplePayButtonConfig::class.java, emptySet(), "simplePayButtonConfig")

    override fun fromJson(reader: JsonReader): TaxDetailsContract.TaxDetailsScreenConfig? {
        reader.beginObject()
        var simplePayButtonConfig: SimplePayButtonConfig? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegate consumes the whole nested value, so the reader resumes at the next
                // key. If the key is absent, the config stays null.
                0 -> simplePayButtonConfig = simplePayButtonConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys such as "theme" are skipped together with their value, so extra
                    // fields in the JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaxDetailsContract.TaxDetailsScreenConfig(simplePayButtonConfig = simplePayButtonConfig)
    }

    override fun toJson(writer: JsonWriter, value: TaxDetailsContract.TaxDetailsScreenConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("simple_pay_button_config")
        simplePayButtonConfigAdapter.toJson(writer, value.simplePayButtonConfig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxDetailsContract.TaxDetailsScreenConfig)"
}
