/*
 * Converts CardItemWidget to and from a JSON object whose 25 keys match its properties. fromJson
 * stores each value in a local as names arrive, in any order, then builds the widget once the
 * object closes. Required fields are therefore checked in two places: a JSON null fails at once
 * while reading, and an absent key fails at construction. toJson writes every property under its
 * fixed key. The options table, the when branches and the writer calls must all list the same
 * names.
 */
package ru.syredex.android.feed.widget.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CardItemWidget>() {

    /**
     * selectName returns a name's position in this list, so the branch numbers in fromJson depend
     * on this exact order; for example amount is 16 and action is 24, and inserting a name before
     * them shifts both.
     */
    private val options = JsonReader.Options.of(
        "background1", "background2", "iconImage", "title", "titleColor", "uinText",
        "uinTextColor", "uinBackgroundColor", "date", "dateColor", "photoImage", "subtitle", "subtitleColor",
        "discountDate", "discountPercent", "feeText", "amount", "amountColor", "buttonText", "buttonTextColor",
        "buttonColor", "buttonAction", "buttonBackgroundColor", "event", "action"
    )

    /**
     * Both adapters are built for String with no qualifiers; what sets the required fields apart
     * is the null check after each read.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "background1")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CardItemWidget? {
        // Every local starts null, so for an optional field a key that never appears and a key
        // given as JSON null end up the same.
        var background1: String? = null
        var background2: String? = null
        var iconImage: String? = null
        var title: String? = null
        var titleColor: String? = null
        var uinText: String? = null
        var uinTextColor: String? = null
        var uinBackgroundColor: String? = null
        var date: String? = null
        var dateColor: String? = null
        var photoImage: String? = null
        var subtitle: String? = null
        var subtitleColor: String? = null
        var discountDate: String? = null
        var discountPercent: String? = null
        var feeText: String? = null
        var amount: String? = null
        var amountColor: String? = null
        var buttonText: String? = null
        var buttonTextColor: String? = null
        var buttonColor: String? = null
        var buttonAction: String? = null
        var buttonBackgroundColor: String? = null
        var event: String? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value: {"subtitle":"a","subtitle":"b"} yields
            // subtitle b.
            when (reader.selectName(options)) {
                0 -> background1 = nullableStringAdapter.fromJson(reader)
                1 -> background2 = nullableStringAdapter.fromJson(reader)
                2 -> iconImage = nullableStringAdapter.fromJson(reader)
                // A JSON null for title throws here instead of being reported later as a missing
                // property.
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                4 -> titleColor = nullableStringAdapter.fromJson(reader)
                5 -> uinText = nullableStringAdapter.fromJson(reader)
                6 -> uinTextColor = nullableStringAdapter.fromJson(reader)
                7 -> uinBackgroundColor = nullableStringAdapter.fromJson(reader)
                8 -> date = nullableStringAdapter.fromJson(reader)
                9 -> dateColor = nullableStringAdapter.fromJson(reader)
                10 -> photoImage = nullableStringAdapter.fromJson(reader)
                11 -> subtitle = nullableStringAdapter.fromJson(reader)
                12 -> subtitleColor = nullableStringAdapter.fromJson(reader)
                13 -> discountDate = nullableStringAdapter.fromJson(reader)
                14 -> discountPercent = nullableStringAdapter.fromJson(reader)
                15 -> feeText = nullableStringAdapter.fromJson(reader)
                // Same rule as title: a JSON null for amount fails immediately.
                16 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                17 -> amountColor = nullableStringAdapter.fromJson(reader)
                18 -> buttonText = nullableStringAdapter.fromJson(reader)
                19 -> buttonTextColor = nullableStringAdapter.fromJson(reader)
                20 -> buttonColor = nullableStringAdapter.fromJson(reader)
                21 -> buttonAction = nullableStringAdapter.fromJson(reader)
                22 -> buttonBackgroundColor = nullableStringAdapter.fromJson(reader)
                23 -> event = nullableStringAdapter.fromJson(reader)
                // action is the last required key, checked the same way as title and amount.
                24 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // an unknown key never leaves the reader partway through it.
                    reader.skipValue()
                }
            }
        }

        // Closing the object before building means a successful read leaves the reader just past
        // this object, ready for whatever follows in the enclosing JSON.
        reader.endObject()
        // Arguments are evaluated in the order written, so when several required keys are absent
        // the error names the first one: a body holding only action reports title as missing.
        return CardItemWidget(
            background1 = background1,
            background2 = background2,
            iconImage = iconImage,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            titleColor = titleColor,
            uinText = uinText,
            uinTextColor = uinTextColor,
            uinBackgroundColor = uinBackgroundColor,
            date = date,
            dateColor = dateColor,
            photoImage = photoImage,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            discountDate = discountDate,
            discountPercent = discountPercent,
            feeText = feeText,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            amountColor = amountColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextColor,
            buttonColor = buttonColor,
            buttonAction = buttonAction,
            buttonBackgroundColor = buttonBackgroundColor,
            event = event,
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    /**
     * Keys are written in the same order as options, and each is one fromJson recognizes, so the
     * output reads back into an equal widget.
     */
    override fun toJson(writer: JsonWriter, value: CardItemWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background1")
        // A null optional field writes JSON null, which JsonWriter drops together with its name
        // unless serializeNulls is on; reading either form back gives null.
        nullableStringAdapter.toJson(writer, value.background1)
        writer.name("background2")
        nullableStringAdapter.toJson(writer, value.background2)
        writer.name("iconImage")
        nullableStringAdapter.toJson(writer, value.iconImage)
        writer.name("title")
        // title, amount and action use the non-null adapter because the widget's types guarantee a
        // value.
        stringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("uinText")
        nullableStringAdapter.toJson(writer, value.uinText)
        writer.name("uinTextColor")
        nullableStringAdapter.toJson(writer, value.uinTextColor)
        writer.name("uinBackgroundColor")
        nullableStringAdapter.toJson(writer, value.uinBackgroundColor)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("dateColor")
        nullableStringAdapter.toJson(writer, value.dateColor)
        writer.name("photoImage")
        nullableStringAdapter.toJson(writer, value.photoImage)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("subtitleColor")
        nullableStringAdapter.toJson(writer, value.subtitleColor)
        writer.name("discountDate")
        nullableStringAdapter.toJson(writer, value.discountDate)
        writer.name("discountPercent")
        nullableStringAdapter.toJson(writer, value.discountPercent)
        writer.name("feeText")
        nullableStringAdapter.toJson(writer, value.feeText)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("amountColor")
        nullableStringAdapter.toJson(writer, value.amountColor)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonTextColor")
        nullableStringAdapter.toJson(writer, value.buttonTextColor)
        writer.name("buttonColor")
        nullableStringAdapter.toJson(writer, value.buttonColor)
        writer.name("buttonAction")
        nullableStringAdapter.toJson(writer, value.buttonAction)
        writer.name("buttonBackgroundColor")
        nullableStringAdapter.toJson(writer, value.buttonBackgroundColor)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * Labels the adapter in logs and debugger output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CardItemWidget)"
    }
}
