package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

class CallToActionResponseJsonAdapter(
    moshi: s27
) : q36<CallToActionResponse>() {
    private val options: r46.Options = r46.Options.of("items")

    /**
     * The list type is built from MutableList with CallToAction as its element type.
     */
    private val callToActionListAdapter: q36<List<CallToAction>> = moshi.adapter(y9c.newParameterizedType(
        MutableList::class.java, CallToAction::class.java), emptySet<Annotation>(), "items")

    override fun fromJson(reader: r46): CallToActionResponse {
        var items: List<CallToAction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null items value throws here. A missing key throws after the loop.
                0 -> items = callToActionListAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only null is rejected, so an empty items list passes through unchanged.
        return CallToActionResponse(
            items = items ?: throw pjc.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: x46, value: CallToActionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        callToActionListAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CallToActionResponse").append(')')
    }
}
