/*
 * Maps AppConfig to and from a JSON object with three optional keys, each handled by a child
 * adapter obtained from the Moshi instance. Reading never requires a key: absent or null values
 * stay null, unknown keys are skipped, and a repeated key keeps its last value.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfig>() {

    /**
     * The JSON key is screen while the property is screens; the index order here must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "screen",
        "links",
        "features"
    )

    /**
     * The Map type keeps String keys and ScreenConfig values, so Moshi reads each entry of the
     * JSON object through the ScreenConfig adapter.
     */
    private val screensAdapter: JsonAdapter<Map<String, ScreenConfig>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            ScreenConfig::class.java
        ),
        emptySet(),
        "screens"
    )

    private val linksAdapter: JsonAdapter<List<LinkConfig>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LinkConfig::class.java
        ),
        emptySet(),
        "links"
    )

    private val featuresAdapter: JsonAdapter<Features?> = moshi.adapter(
        Features::class.java,
        emptySet(),
        "features"
    )

    override fun fromJson(reader: JsonReader): AppConfig {
        reader.beginObject()

        var screens: Map<String, ScreenConfig>? = null
        var links: List<LinkConfig>? = null
        var features: Features? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> screens = screensAdapter.fromJson(reader)
                1 -> links = linksAdapter.fromJson(reader)
                2 -> features = featuresAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppConfig(
            screens = screens,
            links = links,
            features = features
        )
    }

    override fun toJson(writer: JsonWriter, value: AppConfig?) {
        // Null input throws rather than being written; nullSafe wraps the adapter to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null parts are passed to the writer as well, which may omit them depending on its
        // serializeNulls setting.
        writer.name("screen")
        screensAdapter.toJson(writer, value.screens)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("features")
        featuresAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(AppConfig)")
        }
    }
}
