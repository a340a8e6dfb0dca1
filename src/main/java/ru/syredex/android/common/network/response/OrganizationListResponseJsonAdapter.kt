/*
 * Converts OrganizationListResponse to and from {"organizations": [...]}, handing the array to a
 * Moshi List<Organization> adapter. Reading accepts an empty array and skips unknown keys. If the
 * key repeats, the last value wins. An absent key, or a null from the list adapter, throws.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Organization

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrganizationListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("organizations")

    /**
     * Types.newParameterizedType builds the List<Organization> type, because erasure keeps a plain
     * class literal from expressing the element type. Moshi then supplies a collection adapter
     * that converts each element with the Organization adapter.
     */
    private val listAdapter: JsonAdapter<List<Organization>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Organization::class.java), emptySet(), "organizations")

    override fun fromJson(reader: JsonReader): OrganizationListResponse {
        var organizations: List<Organization>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> organizations = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "organizations", "organizations", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizationListResponse(
            organizations = organizations ?: throw Util.missingProperty(
                "organizations", "organizations", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: OrganizationListResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organizations")
        listAdapter.toJson(writer, value.organizations)
        writer.endObject()
    }

    /**
     * Capacity 46 = 21 + 24 + 1, the exact length of the label.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OrganizationListResponse").append(')')
    }
}
