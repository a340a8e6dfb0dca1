package ru.syredex.android.payment.error.usecase

import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class CardJsonAdapter(
    moshi: s27
) : q36<Card>() {

    /**
     * Branch numbers in a() are positions in this list, 0 to 4; reordering or inserting names must
     * be mirrored in the when.
     */
    val options: r46.a = r46.a.a.a(
        "paymentSystem",
        "card",
        "transactionId",
        "lastPaymentId",
        "icon"
    )

    /**
     * A single String adapter serves all five properties.
     */
    val stringAdapter: q36<String> = moshi.b(
        String::class.java,
        emptySet(),
        "paymentSystem"
    )

    override fun a(
        reader: r46
    ): Card {
        // Every local starts null, so a null after the loop means the name never appeared.
        var paymentSystem: String? = null
        var card: String? = null
        var transactionId: String? = null
        var lastPaymentId: String? = null
        var icon: String? = null

        reader.d()
        while (reader.N()) {
            // A repeated name reassigns the local, so the last value read wins.
            when (reader.H0(options)) {
                0 -> {
                    // A value read as null throws here, during reading; an absent name is caught
                    // after the loop instead.
                    paymentSystem = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "paymentSystem",
                            "paymentSystem",
                            reader
                        )
                }
                1 -> {
                    card = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "card",
                            "card",
                            reader
                        )
                }
                2 -> {
                    transactionId = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "transactionId",
                            "transactionId",
                            reader
                        )
                }
                3 -> {
                    lastPaymentId = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "lastPaymentId",
                            "lastPaymentId",
                            reader
                        )
                }
                4 -> {
                    icon = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "icon",
                            "icon",
                            reader)
                }
                -1 -> {
                    // Names not in options land here; nothing from them reaches the Card.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()

        // Any property still null was never present, and its throw names the first missing one in
        // constructor order.
        return Card(
            paymentSystem = paymentSystem
                ?: throw pjc.h(
                    "paymentSystem",
                    "paymentSystem",
                    reader
                ),
            card = card
                ?: throw pjc.h(
                    "card",
                    "card",
                    reader
                ),
            transactionId = transactionId
                ?: throw pjc.h(
                    "transactionId",
                    "transactionId",
                    reader
                ),
            lastPaymentId = lastPaymentId
                ?: throw pjc.h(
                    "lastPaymentId",
                    "lastPaymentId",
                    reader
                ),
            icon = icon
                ?: throw pjc.h(
                    "icon",
                    "icon",
                    reader
                )
        )
    }

    override fun e(
        writer: x46,
        card: Card?
    ) {
        // Nothing is written for a null card if failNullValue returns.
        if (card == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Names are written in the same order as options, and every property is always written.
        writer.d()

        writer.N("paymentSystem")
        stringAdapter.e(writer, card.paymentSystem)

        writer.N("card")
        stringAdapter.e(writer, card.card)

        writer.N("transactionId")
        stringAdapter.e(writer, card.transactionId)

        writer.N("lastPaymentId")
        stringAdapter.e(writer, card.lastPaymentId)

        writer.N("icon")
        stringAdapter.e(writer, card.icon)

        writer.u()
    }

    override fun toString(): String {
        // The capacity 26 equals the text length: "GeneratedJsonAdapter(" is 21 characters and
        // "Card)" is 5.
        return StringUtils3.createBuilder(26, "GeneratedJsonAdapter(Card)")
    }
}
