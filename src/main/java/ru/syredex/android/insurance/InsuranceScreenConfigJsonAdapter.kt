/*
 * Converts InsuranceScreenConfig to and from a JSON object with one optional "native_variant" key.
 * Unlike the policy adapters, nothing here is required: a missing key, a JSON null or an empty
 * object all give InsuranceScreenConfig(null).
 */
package ru.syredex.android.insurance

import com.squareup.moshi.internal.Util.NO_ANNOTATIONS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi

class InsuranceScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceScreenConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("native_variant")
    private val nativeVariantAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, NO_ANNOTATIONS, "nativeVariant")

    override fun fromJson(reader: JsonReader): InsuranceScreenConfig {
        reader.beginObject()
        var nativeVariant: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so
                // {"native_variant":"a","native_variant":null} ends as null.
                0 -> nativeVariant = nativeVariantAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key must be skipped, so that the
                    // reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InsuranceScreenConfig(nativeVariant)
    }

    override fun toJson(writer: JsonWriter, value: InsuranceScreenConfig?) {
        if (value != null) {
            writer.beginObject()
            writer.name("native_variant")
            nativeVariantAdapter.toJson(writer, value.nativeVariant)
            writer.endObject()
            return
        }
        Logger3.throwNullPointer("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceScreenConfig)"
}
