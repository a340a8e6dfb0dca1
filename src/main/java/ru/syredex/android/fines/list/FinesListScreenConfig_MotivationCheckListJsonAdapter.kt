/*
 * Moshi adapter for FinesListScreenConfig.MotivationCheckList that reads and writes a JSON object
 * with a single optional "id". fromJson keeps the value for "id", skips any other key, and builds
 * the object from the result. toJson writes that one key back.
 */
package ru.syredex.android.fines.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Logger3
import unnamed.StringUtils3

class FinesListScreenConfig_MotivationCheckListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinesListScreenConfig.MotivationCheckList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")
    /**
     * The boxed Long type gives a null-tolerant adapter, so "id": null reads as null instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id"
        )

    override fun toString(): String {
        return StringUtils3.createBuilder(63, "GeneratedJsonAdapter(FinesListScreenConfig.MotivationCheckList)")
    }

    override fun fromJson(reader: JsonReader): FinesListScreenConfig.MotivationCheckList? {
        reader.beginObject()
        // The id stays null when the key is absent; if "id" appears twice, the last value wins.
        var id: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FinesListScreenConfig.MotivationCheckList(
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FinesListScreenConfig.MotivationCheckList?
    ) {
        // For a null value this only logs an error and returns, writing nothing.
        if (value == null) {
            Logger3.error(
                message = "value was null! Wrap in .nullSafe() to write nullable values."
            )
            return
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
