/*
 * Reads and writes SalePlacementDataResponse with four optional keys, none of them checked for
 * presence or null. One String adapter serves url, displayType and name, and a list adapter from
 * Moshi handles the GridWidgetItem entries of bannerData. fromJson maps each matched index to its
 * field, skips other keys and builds the response with nulls for whatever was absent.
 */
package ru.syredex.android.common.network.response

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SalePlacementDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalePlacementDataResponse>() {

    /**
     * The option order fixes the selectName indices used below: 0 url, 1 displayType, 2
     * bannerData, 3 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "displayType", "bannerData", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    private val bannerDataAdapter: JsonAdapter<List<GridWidgetItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
        emptySet(),
        "bannerData"
    )

    override fun fromJson(reader: JsonReader): SalePlacementDataResponse {
        reader.beginObject()

        var url: String? = null
        var displayType: String? = null
        var bannerData: List<GridWidgetItem>? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Results are assigned without the unexpectedNull checks the other adapters use,
                // since every target property accepts null; a repeated key replaces the earlier
                // value.
                0 -> url = stringAdapter.fromJson(reader)
                1 -> displayType = stringAdapter.fromJson(reader)
                2 -> bannerData = bannerDataAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SalePlacementDataResponse(
            url = url,
            displayType = displayType,
            bannerData = bannerData,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: SalePlacementDataResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // All four names are written on every call, whatever their values, in the same order as
        // the options.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("displayType")
        stringAdapter.toJson(writer, value.displayType)
        writer.name("bannerData")
        bannerDataAdapter.toJson(writer, value.bannerData)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 47) {
        append("GeneratedJsonAdapter(").append("SalePlacementDataResponse").append(')')
    }
}
