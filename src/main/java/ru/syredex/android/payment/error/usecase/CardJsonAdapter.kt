/*
 * Converts a Card to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * matches each key to an index in options and keeps the last value seen per key in local
 * variables. It skips unknown keys and builds the Card only after the closing brace, once every
 * field has been checked for presence. toJson writes the five properties in a fixed order through
 * one shared string adapter.
 */
package ru.syredex.android.payment.error.usecase

import unnamed.Logger3
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {

    /**
     * Key order here fixes the indexes that selectName returns, so the branches in fromJson must
     * follow the same order; inserting a key shifts every later index.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "paymentSystem",
        "card",
        "transactionId",
        "lastPaymentId",
        "icon"
    )

    /**
     * One String adapter serves all five fields; the field name passed here only labels a lookup
     * failure and does not tie the adapter to paymentSystem.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentSystem"
    )

    override fun fromJson(
        reader: JsonReader
    ): Card {
        // Each local stays null until its key appears, which lets the final step tell an absent
        // key from a present one; a repeated key overwrites, so {"card":"a","card":"b"} yields
        // "b".
        var paymentSystem: String? = null
        var card: String? = null
        var transactionId: String? = null
        var lastPaymentId: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result for a required key fails at once with the reader's current
                    // path, before the rest of the object is read.
                    paymentSystem = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentSystem",
                            "paymentSystem",
                            reader
                        )
                }
                1 -> {
                    card = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "card",
                            "card",
                            reader
                        )
                }
                2 -> {
                    transactionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionId",
                            "transactionId",
                            reader
                        )
                }
                3 -> {
                    lastPaymentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lastPaymentId",
                            "lastPaymentId",
                            reader
                        )
                }
                4 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "icon",
                            "icon",
                            reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its value are skipped here; for {"extra":{"a":1}} the whole nested
                    // value is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here; an object lacking "icon" reads the other four
        // fields and reaches endObject, then throws for icon.
        return Card(
            paymentSystem = paymentSystem
                ?: throw Util.missingProperty(
                    "paymentSystem",
                    "paymentSystem",
                    reader
                ),
            card = card
                ?: throw Util.missingProperty(
                    "card",
                    "card",
                    reader
                ),
            transactionId = transactionId
                ?: throw Util.missingProperty(
                    "transactionId",
                    "transactionId",
                    reader
                ),
            lastPaymentId = lastPaymentId
                ?: throw Util.missingProperty(
                    "lastPaymentId",
                    "lastPaymentId",
                    reader
                ),
            icon = icon
                ?: throw Util.missingProperty(
                    "icon",
                    "icon",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        card: Card?
    ) {
        // With a null Card nothing is written, not even a null literal; what happens next is left
        // to Logger3.failNullValue.
        if (card == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("paymentSystem")
        stringAdapter.toJson(writer, card.paymentSystem)

        writer.name("card")
        stringAdapter.toJson(writer, card.card)

        writer.name("transactionId")
        stringAdapter.toJson(writer, card.transactionId)

        writer.name("lastPaymentId")
        stringAdapter.toJson(writer, card.lastPaymentId)

        writer.name("icon")
        stringAdapter.toJson(writer, card.icon)

        writer.endObject()
    }

    override fun toString(): String {
        return StringUtils3.createBuilder(26, "GeneratedJsonAdapter(Card)")
    }
}
