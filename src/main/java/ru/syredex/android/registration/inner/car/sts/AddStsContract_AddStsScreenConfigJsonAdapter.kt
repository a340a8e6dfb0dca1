/*
 * Converts the top-level screen configuration between JSON and its data class. fromJson walks the
 * object once, sends each known key to a nested adapter and skips the rest. toJson writes both
 * keys back in a fixed order. The analytics map is handled by an adapter Moshi looks up for
 * Map<String, String>, and the new-version block by the adapter Moshi looks up for that class.
 */
package ru.syredex.android.registration.inner.car.sts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddStsContract_AddStsScreenConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddStsContract.AddStsScreenConfig>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options = JsonReader.Options.of(
        "analytics_params",
        "new_version_config",
    )

    private val analyticsParamsAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "analyticsParams",
    )

    private val newVersionConfigAdapter = moshi.adapter<AddStsContract.AddStsScreenConfig.NewVersionConfig?>(
        AddStsContract.AddStsScreenConfig.NewVersionConfig::class.java,
        emptySet(),
        "newVersionConfig",
    )

    override fun fromJson(reader: JsonReader): AddStsContract.AddStsScreenConfig {
        var indexAnalyticsParams: Map<String, String>? = null
        var indexNewVersionConfig: AddStsContract.AddStsScreenConfig.NewVersionConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 the key is unknown and its name has not been consumed, so both the name and
            // the value are skipped. A repeated key overwrites the earlier value, and a missing
            // key leaves its field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> indexAnalyticsParams = analyticsParamsAdapter.fromJson(reader)

                1 -> indexNewVersionConfig = newVersionConfigAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AddStsContract.AddStsScreenConfig(
            analyticsParams = indexAnalyticsParams,
            newVersionConfig = indexNewVersionConfig,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddStsContract.AddStsScreenConfig?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Both keys are written on every call, in the options order, whatever order they had when
        // read.
        writer.name("analytics_params")
        analyticsParamsAdapter.toJson(writer, value.analyticsParams)
        writer.name("new_version_config")
        newVersionConfigAdapter.toJson(writer, value.newVersionConfig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddStsContract.AddStsScreenConfig)"
}
