/*
 * Turns a JSON object into AutoOpenPrepayScreenConfig and back, with both fields optional.
 * fromJson walks the object's keys once, matches each against a fixed Options list, decodes a
 * match with a nullable Int or String adapter, and skips any other key. toJson writes both names
 * in a fixed order.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AutoOpenPrepayScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AutoOpenPrepayScreenConfig>() {
    /**
     * The order of names sets the indices 0 and 1 used by the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("max_unpaid_fines_count_for_open", "analytics_tag")

    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing as a primitive int
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "maxUnpaidFinesCountForOpen"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "analyticsTag"
    )

    override fun fromJson(reader: JsonReader): AutoOpenPrepayScreenConfig {
        reader.beginObject()
        var maxUnpaidFinesCountForOpen: Int? = null
        var analyticsTag: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and both its name and its value are skipped so
                    // parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key leaves null; if a key repeats, the last value wins.
                0 -> maxUnpaidFinesCountForOpen = nullableIntAdapter.fromJson(reader)
                1 -> analyticsTag = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AutoOpenPrepayScreenConfig(
            maxUnpaidFinesCountForOpen,
            analyticsTag
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoOpenPrepayScreenConfig?) {
        // A null config cannot be written directly and throws instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_unpaid_fines_count_for_open")
        nullableIntAdapter.toJson(writer, value.maxUnpaidFinesCountForOpen)
        writer.name("analytics_tag")
        nullableStringAdapter.toJson(writer, value.analyticsTag)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is only the builder's starting capacity.
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("AutoOpenPrepayScreenConfig")
            .append(')')
            .toString()
    }
}
