package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

internal class PaymentButtonJsonAdapter(
    moshi: s27
) : q36<PaymentButton>() {
    /**
     * Positions here are the branch numbers in a(): 0 backgroundColor through 5 subtitleColor.
     */
    private val options: r46.Options = r46.Options.of(
        "backgroundColor",
        "iconUrl",
        "title",
        "titleColor",
        "subtitleText",
        "subtitleColor"
    )

    /**
     * Shared by the three required string fields, as nullableStringAdapter is shared by the three
     * optional ones.
     */
    private val stringAdapter: q36<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")
    private val nullableStringAdapter: q36<String?> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: r46): PaymentButton {
        var backgroundColor: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var titleColor: String? = null
        var subtitleText: String? = null
        var subtitleColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "backgroundColor", "backgroundColor", reader
                )
                // Optional fields take null as given and stay null when the key is absent.
                1 -> iconUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "title", "title", reader
                )
                3 -> titleColor = stringAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "titleColor", "titleColor", reader
                )
                4 -> subtitleText = nullableStringAdapter.fromJson(reader)
                5 -> subtitleColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields missing from the object throw here. A repeated key keeps its last value.
        return PaymentButton(
            backgroundColor = backgroundColor ?: throw pjc.missingProperty("backgroundColor", "backgroundColor", reader),
            iconUrl = iconUrl,
            title = title ?: throw pjc.missingProperty("title", "title", reader),
            titleColor = titleColor ?: throw pjc.missingProperty("titleColor", "titleColor", reader),
            subtitleText = subtitleText,
            subtitleColor = subtitleColor
        )
    }

    /**
     * Every field is written in declaration order, optional ones included.
     */
    override fun toJson(writer: x46, value: PaymentButton?) {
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

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentButton").append(')')
    }
}
