/*
 * Converts PaidAnotherConfig to and from a JSON object whose badge and blur_item values are parsed
 * by the adapters Moshi supplies for Badge and BlurItem. Unlike those types, neither key here is
 * required: a missing key leaves the field null. toJson always writes both names.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaidAnotherConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaidAnotherConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("badge", "blur_item")

    /**
     * These adapters come from the Moshi instance, so nested objects follow whatever adapters that
     * instance resolves for Badge and BlurItem.
     */
    private val nullableBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "badge")

    private val nullableBlurItemAdapter: JsonAdapter<BlurItem?> = moshi.adapter(BlurItem::class.java, emptySet(), "blurItem")

    override fun fromJson(reader: JsonReader): PaidAnotherConfig {
        var badge: Badge? = null
        var blurItem: BlurItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An error inside the nested object, such as a missing text key, propagates
                    // out of this fromJson.
                    badge = nullableBadgeAdapter.fromJson(reader)
                }

                1 -> {
                    blurItem = nullableBlurItemAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaidAnotherConfig(
            badge = badge,
            blurItem = blurItem
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaidAnotherConfig?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("badge")
            nullableBadgeAdapter.toJson(writer, value.badge)
            writer.name("blur_item")
            nullableBlurItemAdapter.toJson(writer, value.blurItem)
            writer.endObject()
        }
    }

    /**
     * 39 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(PaidAnotherConfig)")
    }
}
