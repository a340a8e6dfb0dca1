/*
 * Reads and writes OrganizationResponse as a JSON object whose single required key
 * "profileOrganization" fills the organization property. Unknown keys are skipped and a repeated
 * key keeps its last value. An absent key, or a null from the nested adapter, throws.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationResponse>() {

    /**
     * Only the JSON name is matched here; the Kotlin name organization never appears in the input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileOrganization")

    private val organizationAdapter: JsonAdapter<Organization> =
        moshi.adapter(Organization::class.java, emptySet(), "organization")

    override fun fromJson(reader: JsonReader): OrganizationResponse {
        var organization: Organization? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property and the JSON key, so a failure reports
                // organization and profileOrganization together.
                0 -> organization = organizationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "organization", "profileOrganization", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizationResponse(
            organization = organization ?: throw Util.missingProperty(
                "organization", "profileOrganization", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: OrganizationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing uses the JSON key rather than the property name, so output read back by fromJson
        // yields the same value.
        writer.beginObject()
        writer.name("profileOrganization")
        organizationAdapter.toJson(writer, value.organization)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrganizationResponse").append(')')
    }
}
