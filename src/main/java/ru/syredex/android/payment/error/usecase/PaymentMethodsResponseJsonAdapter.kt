package ru.syredex.android.payment.error.usecase

import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

class PaymentMethodsResponseJsonAdapter(
    moshi: s27
) : q36<PaymentMethodsResponse>() {

    /**
     * Index 0 is "methods" and 1 is "isShowHelpButton", matching the when branches below.
     */
    val options: r46.a = r46.a.a.a(
        "methods",
        "isShowHelpButton"
    )

    /**
     * Looked up for List with PaymentMethod elements, so each element follows PaymentMethod's
     * rules.
     */
    val listOfPaymentMethodAdapter: q36<List<PaymentMethod>> = moshi.b(
        y9c.d(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "methods"
    )
    /**
     * Boolean's primitive class always exists, so the !! never throws.
     */
    val booleanAdapter: q36<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isShowHelpButton"
    )

    override fun a(reader: r46): PaymentMethodsResponse {
        var methods: List<PaymentMethod>? = null
        var isShowHelpButton: Boolean? = null

        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> {
                    // An explicit null list throws here rather than becoming an empty list.
                    methods = listOfPaymentMethodAdapter.a(reader)
                        ?: throw pjc.o(
                            "methods",
                            "methods",
                            reader
                        )
                }
                1 -> {
                    isShowHelpButton = booleanAdapter.a(reader)
                        ?: throw pjc.o(
                            "isShowHelpButton",
                            "isShowHelpButton",
                            reader
                        )
                }
                -1 -> {
                    // Other names are ignored and leave no trace in the response.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()

        // A missing property throws here, with "methods" checked before "isShowHelpButton".
        return PaymentMethodsResponse(
            methods = methods
                ?: throw pjc.h(
                    "methods",
                    "methods",
                    reader
                ),
            isShowHelpButton = isShowHelpButton
                ?: throw pjc.h(
                    "isShowHelpButton",
                    "isShowHelpButton",
                    reader
                )
        )
    }

    override fun e(writer: x46, paymentMethodsResponse: PaymentMethodsResponse?) {
        // Nothing is written for a null response if failNullValue returns.
        if (paymentMethodsResponse == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.d()

        writer.N("methods")
        listOfPaymentMethodAdapter.e(writer, paymentMethodsResponse.methods)
        writer.N("isShowHelpButton")
        booleanAdapter.e(writer, paymentMethodsResponse.isShowHelpButton)
        writer.u()
    }

    override fun toString(): String {
        // The capacity 44 is the text length: 21 for "GeneratedJsonAdapter(" plus 23 for
        // "PaymentMethodsResponse)".
        return StringUtils3.createBuilder(44, "GeneratedJsonAdapter(PaymentMethodsResponse)")
    }
}
