/*
 * Converts DiscountInfo to and from JSON for Moshi. fromJson walks the object's keys, matching
 * each by its position in options, and collects every field into a nullable local. It builds the
 * data class only after the object is closed, so fullAmount can be checked both for an explicit
 * null and for absence. toJson writes the three keys in a fixed order through the same field
 * adapters.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInfo>() {
    /**
     * selectName returns a name's index in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountUntil", "fullAmount", "discountPercent")

    private val discountUntilAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "discountUntil")

    private val fullAmountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "fullAmount")

    override fun fromJson(reader: JsonReader): DiscountInfo {
        var discountUntil: String? = null
        // Kept nullable so that an absent key can be told apart from a parsed value, since Int has
        // no empty state.
        var fullAmount: Int? = null
        var discountPercent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 // discountUntil
                -> discountUntil = this.discountUntilAdapter.fromJson(reader)

                1 // fullAmount
                -> {
                    fullAmount = this.fullAmountAdapter.fromJson(reader)
                    if (fullAmount == null) throw Util.unexpectedNull("fullAmount", "fullAmount", reader)

                }

                // The percent is also a nullable string, so the discountUntil adapter is reused to
                // read it.
                2 // discountPercent
                -> discountPercent = this.discountUntilAdapter.fromJson(reader)

                -1 // Unknown name, skip it.
                -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (fullAmount != null) {
            return DiscountInfo(discountUntil, fullAmount, discountPercent)
        }

        // Reached only when the key never appeared, e.g. an object holding just discountUntil and
        // discountPercent fails here.
        throw Util.missingProperty("fullAmount", "fullAmount", reader)
    }

    override fun toJson(writer: JsonWriter, value: DiscountInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountUntil")
        this.discountUntilAdapter.toJson(writer, value.discountUntil)
        writer.name("fullAmount")
        this.fullAmountAdapter.toJson(writer, value.fullAmount)
        writer.name("discountPercent")
        this.discountUntilAdapter.toJson(writer, value.discountPercent)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DiscountInfo" + ")"
    }
}
