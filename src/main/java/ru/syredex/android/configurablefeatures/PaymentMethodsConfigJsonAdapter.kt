/*
 * Converts PaymentMethodsConfig to and from a JSON object with the keys title, info_icon_url and
 * info_description. All three go through one nullable String adapter taken from the Moshi
 * instance. Reading accepts missing keys and skips unknown ones, and writing emits every key in a
 * fixed order.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsConfig>() {
    /**
     * selectName returns an index into this list, so the order here must match branches 0, 1 and 2
     * in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "info_icon_url", "info_description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): PaymentMethodsConfig? {
        reader.beginObject()
        var title: String? = null
        var infoIconUrl: String? = null
        var infoDescription: String? = null
        // A missing key and an explicit JSON null both leave the field null, and a repeated key
        // keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> infoIconUrl = stringAdapter.fromJson(reader)
                2 -> infoDescription = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PaymentMethodsConfig(
                title, infoIconUrl, infoDescription)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodsConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("info_icon_url")
        stringAdapter.toJson(writer, value.infoIconUrl)
        writer.name("info_description")
        stringAdapter.toJson(writer, value.infoDescription)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact label length: 21 for the prefix, 20 for PaymentMethodsConfig and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentMethodsConfig").append(')')
    }

}
