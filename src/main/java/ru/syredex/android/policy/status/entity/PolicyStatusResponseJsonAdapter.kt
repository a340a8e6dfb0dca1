/*
 * Reads and writes PolicyStatusResponse as a JSON object whose only known key, items, holds an
 * array. The array goes to a List<PolicyStatusItem> delegate that Moshi builds over the item
 * adapter, so each element object passes through PolicyStatusItem's own required-field checks.
 */
package ru.syredex.android.policy.status.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicyStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolicyStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose to
     * erasure.
     */
    private val listAdapter: JsonAdapter<List<PolicyStatusItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PolicyStatusItem::class.java),
            emptySet(), "items")

    /**
     * Capacity 42 is 21 + 20 + 1 characters, the three appended pieces.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PolicyStatusResponse").append(')') }

    override fun fromJson(reader: JsonReader): PolicyStatusResponse {
        var items: List<PolicyStatusItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array yields an empty list, while a missing items key or items set to null
        // throws instead.
        return PolicyStatusResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PolicyStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
