/*
 * Converts CallToAction to and from a JSON object with five required string keys. fromJson walks
 * the object once, storing each known key in a nullable local and skipping unknown keys, then
 * builds the object after the closing brace. A key given as null throws inside the loop; a key
 * never seen throws afterwards. toJson writes all five keys in the order type, iconUrl, title,
 * subtitle, action.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CallToActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallToAction>() {
    /**
     * selectName returns the index of a matched name here, 0 for type through 4 for action, or -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "iconUrl", "title",
        "subtitle", "action")

    /**
     * One adapter serves all five fields since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "type")

    override fun fromJson(reader: JsonReader): CallToAction {
        var type: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl",
                    reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                    "subtitle", reader)
                4 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown structured
                    // values are passed over too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws in argument order; for example, an object holding only type and
        // title fails on iconUrl.
        return CallToAction(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CallToAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(CallToAction).
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CallToAction").append(')')
    }
}
