/*
 * Maps OrganizationByCarResponse to and from a JSON object with four optional keys. fromJson
 * starts every field as null, fills the ones whose names appear and skips the rest. It builds the
 * response with no presence checks, so {} yields an object holding four nulls. toJson always emits
 * all four names in a fixed order and passes null values on to the nested adapters.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationByCarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationByCarResponse>() {

    /**
     * Option indices 0 to 3 follow this order and must stay aligned with the when branches in
     * fromJson and the write order in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "subtitle", "organization")

    /**
     * One String adapter serves image, title and subtitle. The "image" argument is only the field
     * name handed to Moshi with the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val organizationAdapter: JsonAdapter<Organization?> =
        moshi.adapter(Organization::class.java, emptySet(), "organization")

    override fun fromJson(reader: JsonReader): OrganizationByCarResponse {
        var image: String? = null
        var title: String? = null
        var subtitle: String? = null
        var organization: Organization? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent key both leave the
                // field null. A repeated key overwrites the earlier value.
                0 -> image = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> organization = organizationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizationByCarResponse(
            image = image,
            title = title,
            subtitle = subtitle,
            organization = organization
        )
    }

    override fun toJson(writer: JsonWriter, value: OrganizationByCarResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("organization")
        organizationAdapter.toJson(writer, value.organization)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OrganizationByCarResponse").append(')')
    }
}
