/*
 * Converts PaymentButton to and from JSON for Moshi. Names are matched by index against an options
 * list. Required fields use a non-null String adapter and optional ones use a nullable one, and
 * toJson writes all six names in a fixed order.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class PaymentButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentButton>() {
    /**
     * The when branches in fromJson use these indices, from 0 for backgroundColor through 5 for
     * subtitleColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor",
        "iconUrl",
        "title",
        "titleColor",
        "subtitleText",
        "subtitleColor"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")
    /**
     * Used for iconUrl, subtitleText and subtitleColor, whose null values are kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): PaymentButton {
        // A local that is still null after the loop means the key never appeared in the object.
        var backgroundColor: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var titleColor: String? = null
        var subtitleText: String? = null
        var subtitleColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null here with unexpectedNull.
                0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "backgroundColor", "backgroundColor", reader
                )
                1 -> iconUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                3 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "titleColor", "titleColor", reader
                )
                // Optional fields take null as is, so {"subtitleText":null} and a missing
                // subtitleText both give null.
                4 -> subtitleText = nullableStringAdapter.fromJson(reader)
                5 -> subtitleColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, name and value together, before the next
                    // iteration.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked. For example, an object with just title and
        // titleColor throws missingProperty for backgroundColor.
        return PaymentButton(
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            iconUrl = iconUrl,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
            subtitleText = subtitleText,
            subtitleColor = subtitleColor
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentButton?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("subtitleText")
        nullableStringAdapter.toJson(writer, value.subtitleText)
        writer.name("subtitleColor")
        nullableStringAdapter.toJson(writer, value.subtitleColor)
        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(PaymentButton).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentButton").append(')')
    }
}
