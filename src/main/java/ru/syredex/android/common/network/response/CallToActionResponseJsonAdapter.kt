/*
 * Converts CallToActionResponse to and from a JSON object whose single key, items, holds an array.
 * The array is read by a list adapter that Moshi supplies, which converts each element with the
 * adapter it has for CallToAction. The items key is required and may not be null; an empty array
 * yields an empty list.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class CallToActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallToActionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * MutableList as the raw type is java.util.List at runtime, which Moshi serves with its
     * collection adapter.
     */
    private val callToActionListAdapter: JsonAdapter<List<CallToAction>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, CallToAction::class.java), emptySet<Annotation>(), "items")

    override fun fromJson(reader: JsonReader): CallToActionResponse {
        var items: List<CallToAction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = callToActionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent items key throws here rather than defaulting to an empty list.
        return CallToActionResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CallToActionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        callToActionListAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 42 is the exact length of GeneratedJsonAdapter(CallToActionResponse).
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CallToActionResponse").append(')')
    }
}
