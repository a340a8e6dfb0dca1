package ru.syredex.android.insurance

import unnamed.EmptySet
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonValueWriter
import unnamed.Logger3
import unnamed.Moshi

class InsuranceScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceScreenConfig>() {
    /**
     * Index 0 is "native_variant"; other keys take the -1 branch and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.OptionsFactory.of("native_variant")
    private val nativeVariantAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet, "nativeVariant")

    override fun read(reader: JsonReader): InsuranceScreenConfig {
        reader.beginObject()
        var nativeVariant: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is stored as null rather than rejected.
                0 -> nativeVariant = nativeVariantAdapter.read(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Never fails on content, because the only field is optional.
        return InsuranceScreenConfig(nativeVariant)
    }

    /**
     * A null value always throws; use a nullSafe wrapper for nullable writes.
     */
    override fun write(writer: JsonValueWriter, value: InsuranceScreenConfig?) {
        if (value != null) {
            writer.beginObject()
            writer.name("native_variant")
            nativeVariantAdapter.write(writer, value.nativeVariant)
            writer.endObject()
            return
        }
        Logger3.throwNullPointer("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceScreenConfig)"
}
