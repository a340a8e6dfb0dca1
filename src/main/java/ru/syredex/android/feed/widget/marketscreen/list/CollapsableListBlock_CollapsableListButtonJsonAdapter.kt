/*
 * Reads and writes the nested CollapsableListButton as a JSON object with "titleForExpand" and
 * "titleForCollapse". Both keys are optional, so any object parses: {} yields a button with two
 * null titles, and unknown keys are skipped. toJson writes both names in a fixed order through one
 * shared String adapter.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CollapsableListBlock_CollapsableListButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollapsableListBlock.CollapsableListButton>() {

    private val options: Options = Options.of("titleForExpand", "titleForCollapse")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "titleForExpand")

    override fun fromJson(reader: JsonReader): CollapsableListBlock.CollapsableListButton {
        var titleForExpand: String? = null
        var titleForCollapse: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleForExpand = nullableStringAdapter.fromJson(reader)
                1 -> titleForCollapse = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No check follows the loop because neither property is required; a repeated key keeps its
        // last value.
        return CollapsableListBlock.CollapsableListButton(
            titleForExpand = titleForExpand,
            titleForCollapse = titleForCollapse
        )
    }

    override fun toJson(writer: JsonWriter, value: CollapsableListBlock.CollapsableListButton?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("titleForExpand")
        nullableStringAdapter.toJson(writer, value.titleForExpand)
        writer.name("titleForCollapse")
        nullableStringAdapter.toJson(writer, value.titleForCollapse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollapsableListBlock.CollapsableListButton)"
}
