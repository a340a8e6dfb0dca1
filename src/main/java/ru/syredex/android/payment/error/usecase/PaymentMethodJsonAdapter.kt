package ru.syredex.android.payment.error.usecase

import unnamed.AdapterWrites
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.ViewPosition
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class PaymentMethodJsonAdapter(
    moshi: s27
) : q36<PaymentMethod>() {

    /**
     * Positions 0 to 9 are the branch numbers in a(); keep this list and the when in step.
     */
    val options: r46.a = r46.a.a.a(
        "paymentMethod",
        "isCurrentPaymentMethod",
        "iconUrl",
        "title",
        "isAvailable",
        "errorTitle",
        "errorDescription",
        "recurringInstallationId",
        "card",
        "eventClick"
    )

    val paymentMethodAdapter: q36<ViewPosition> = moshi.b(
        ViewPosition::class.java,
        emptySet(),
        "paymentMethod"
    )

    /**
     * Boolean's primitive class always exists, so the !! never throws.
     */
    val booleanAdapter: q36<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isCurrentPaymentMethod"
    )

    val stringAdapter: q36<String> = moshi.b(
        String::class.java,
        emptySet(),
        "iconUrl"
    )

    /**
     * This is the same String lookup as stringAdapter. Only the nullable declared type differs,
     * which is why branches 5 to 7 have no throw.
     */
    val nullableStringAdapter: q36<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "errorTitle"
    )

    /**
     * Declared as Card? so a null card passes through; the Card rules still apply to a present
     * object.
     */
    val cardAdapter: q36<Card?> = moshi.b(
        Card::class.java,
        emptySet(),
        "card"
    )

    override fun a(reader: r46): PaymentMethod {
        // Null here means "not seen yet"; the required ones are checked after the loop.
        var paymentMethod: ViewPosition? = null
        var isCurrentPaymentMethod: Boolean? = null
        var iconUrl: String? = null
        var title: String? = null
        var isAvailable: Boolean? = null
        var errorTitle: String? = null
        var errorDescription: String? = null
        var recurringInstallationId: String? = null
        var card: Card? = null
        var eventClick: String? = null

        reader.d()
        while (reader.N()) {
            // A repeated name overwrites the earlier value.
            when (reader.H0(options)) {
                0 -> {
                    // An explicit null for a required property throws at once, before later
                    // properties are read.
                    paymentMethod = paymentMethodAdapter.a(reader)
                        ?: throw pjc.o(
                            "paymentMethod",
                            "paymentMethod",
                            reader
                        )
                }
                1 -> {
                    isCurrentPaymentMethod = booleanAdapter.a(reader)
                        ?: throw pjc.o(
                            "isCurrentPaymentMethod",
                            "isCurrentPaymentMethod",
                            reader
                        )
                }
                2 -> {
                    iconUrl = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "iconUrl",
                            "iconUrl",
                            reader
                        )
                }
                3 -> {
                    title = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "title",
                            "title",
                            reader
                        )
                }
                4 -> {
                    isAvailable = booleanAdapter.a(reader)
                        ?: throw pjc.o(
                            "isAvailable",
                            "isAvailable",
                            reader
                        )
                }
                // Null or absent both leave errorTitle null, and the two cannot be told apart
                // afterwards.
                5 -> {
                    errorTitle = nullableStringAdapter.a(reader)
                }
                6 -> {
                    errorDescription = nullableStringAdapter.a(reader)
                }
                7 -> {
                    recurringInstallationId = nullableStringAdapter.a(reader)
                }
                8 -> {
                    // Absent or null card gives a PaymentMethod without a card.
                    card = cardAdapter.a(reader)
                }
                9 -> {
                    eventClick = stringAdapter.a(reader)
                        ?: throw pjc.o(
                            "eventClick",
                            "eventClick",
                            reader
                        )
                }
                -1 -> {
                    // Names outside options are not kept in the result.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()

        // Required properties still null were never present; the optional four pass through as
        // they are.
        return PaymentMethod(
            paymentMethod = paymentMethod
                ?: throw pjc.h(
                    "paymentMethod",
                    "paymentMethod",
                    reader
                ),
            isCurrentPaymentMethod = isCurrentPaymentMethod
                ?: throw pjc.h(
                    "isCurrentPaymentMethod",
                    "isCurrentPaymentMethod",
                    reader
                ),
            iconUrl = iconUrl
                ?: throw pjc.h(
                    "iconUrl",
                    "iconUrl",
                    reader
                ),
            title = title
                ?: throw pjc.h(
                    "title",
                    "title",
                    reader
                ),
            isAvailable = isAvailable
                ?: throw pjc.h(
                    "isAvailable",
                    "isAvailable",
                    reader
                ),
            errorTitle = errorTitle,
            errorDescription = errorDescription,
            recurringInstallationId = recurringInstallationId,
            card = card,
            eventClick = eventClick
                ?: throw pjc.h(
                    "eventClick",
                    "eventClick",
                    reader
                )
        )
    }

    override fun e(writer: x46, paymentMethod: PaymentMethod?) {
        // Nothing is written for a null value if failNullValue returns.
        if (paymentMethod == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Every name is written, including those of null optional properties, in the same order as
        // options.
        writer.d()

        writer.N("paymentMethod")
        paymentMethodAdapter.e(writer, paymentMethod.paymentMethod)
        writer.N("isCurrentPaymentMethod")
        // Writes the flag, then the name of the next property
        AdapterWrites.writeBooleanThenName(
            paymentMethod.isCurrentPaymentMethod,
            booleanAdapter,
            writer,
            "iconUrl"
        )
        // The "iconUrl" name was already written by the helper above, so only the value follows
        // here; writing the name again would duplicate it.
        stringAdapter.e(writer, paymentMethod.iconUrl)
        writer.N("title")
        stringAdapter.e(writer, paymentMethod.title)
        writer.N("isAvailable")
        AdapterWrites.writeBooleanThenName(
            paymentMethod.isAvailable,
            booleanAdapter,
            writer,
            "errorTitle"
        )
        // The helper above wrote "errorTitle", so no name call precedes this value.
        nullableStringAdapter.e(writer, paymentMethod.errorTitle)
        writer.N("errorDescription")
        nullableStringAdapter.e(writer, paymentMethod.errorDescription)
        writer.N("recurringInstallationId")
        nullableStringAdapter.e(writer, paymentMethod.recurringInstallationId)
        writer.N("card")
        cardAdapter.e(writer, paymentMethod.card)
        writer.N("eventClick")
        stringAdapter.e(writer, paymentMethod.eventClick)
        writer.u()
    }

    override fun toString(): String {
        // The capacity 35 is the text length: 21 for "GeneratedJsonAdapter(" plus 14 for
        // "PaymentMethod)".
        return StringUtils3.createBuilder(35, "GeneratedJsonAdapter(PaymentMethod)")
    }
}
