package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import ru.syredex.android.prepay.entity.AmountInfo
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

internal class PaymentInfoResponseJsonAdapter(
    moshi: s27
) : q36<PaymentInfoResponse>() {
    private val options: r46.a = r46.a.a(
        "methods",
        "canBePaidIds",
        "amountsInfo",
        "totalInfo"
    )

    /**
     * Built for a List whose element type is PaymentMethod. The property name paymentMethods
     * differs from the JSON key methods.
     */
    private val paymentMethodsAdapter: q36<List<PaymentMethod>> = moshi.b(
        y9c.d(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "paymentMethods")

    /**
     * Uses the boxed Long class, because list elements are objects rather than primitive longs.
     */
    private val canBePaidIdsAdapter: q36<List<Long>> = moshi.b(
        y9c.d(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "canBePaidIds"
    )

    private val amountsInfoAdapter: q36<List<AmountInfo>> = moshi.b(
        y9c.d(List::class.java, AmountInfo::class.java),
        emptySet(),
        "amountsInfo"
    )

    private val totalInfoAdapter: q36<TotalInfo> = moshi.b(TotalInfo::class.java, emptySet(), "totalInfo")

    override fun a(reader: r46): PaymentInfoResponse {
        var paymentMethods: List<PaymentMethod>? = null
        var canBePaidIds: List<Long>? = null
        var amountsInfo: List<AmountInfo>? = null
        var totalInfo: TotalInfo? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                // Errors cite both the property name and the JSON key "methods". An explicit null
                // for any of the four fields throws, because none is optional.
                0 -> paymentMethods = paymentMethodsAdapter.a(reader) ?: throw pjc.o(
                    "paymentMethods", "methods", reader
                )
                1 -> canBePaidIds = canBePaidIdsAdapter.a(reader) ?: throw pjc.o(
                    "canBePaidIds", "canBePaidIds", reader
                )
                2 -> amountsInfo = amountsInfoAdapter.a(reader) ?: throw pjc.o(
                    "amountsInfo", "amountsInfo", reader
                )
                3 -> totalInfo = totalInfoAdapter.a(reader) ?: throw pjc.o(
                    "totalInfo", "totalInfo", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Missing keys are checked in declaration order, so the first absent field in that order
        // is the one reported.
        return PaymentInfoResponse(
            paymentMethods = paymentMethods ?: throw pjc.h("paymentMethods", "methods", reader),
            canBePaidIds = canBePaidIds ?: throw pjc.h("canBePaidIds", "canBePaidIds", reader),
            amountsInfo = amountsInfo ?: throw pjc.h("amountsInfo", "amountsInfo", reader),
            totalInfo = totalInfo ?: throw pjc.h("totalInfo", "totalInfo", reader)
        )
    }

    /**
     * Writes paymentMethods back under the key "methods", so the output can be read again by a().
     */
    override fun e(writer: x46, value: PaymentInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("methods")
        paymentMethodsAdapter.e(writer, value.paymentMethods)
        writer.N("canBePaidIds")
        canBePaidIdsAdapter.e(writer, value.canBePaidIds)
        writer.N("amountsInfo")
        amountsInfoAdapter.e(writer, value.amountsInfo)
        writer.N("totalInfo")
        totalInfoAdapter.e(writer, value.totalInfo)
        writer.u()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentInfoResponse").append(')')
    }
}
