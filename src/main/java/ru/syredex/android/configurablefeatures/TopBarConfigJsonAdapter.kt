/*
 * Reads and writes TopBarConfig with Moshi and hands the "badge" object to the TopBarBadge adapter
 * that Moshi supplies. A missing badge key leaves the badge null. A badge object with missing
 * fields fails inside the nested adapter. Unknown keys are skipped.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
internal class TopBarConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TopBarConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge",
    )

    /**
     * Declared nullable so that fromJson may store a null result here.
     */
    private val badgeAdapter: JsonAdapter<TopBarBadge?> = moshi.adapter(TopBarBadge::class.java, emptySet(), "badge")

    override fun toString(): String = "GeneratedJsonAdapter(TopBarConfig)"

    override fun fromJson(reader: JsonReader): TopBarConfig {
        reader.beginObject()

        var badge: TopBarBadge? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "badge" appears twice, the later object replaces the earlier one.
                0 -> badge = badgeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return TopBarConfig(
            badge = badge,
        )
    }

    override fun toJson(writer: JsonWriter, value: TopBarConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)

        writer.endObject()
    }
}
