package ru.syredex.android.payment.error.usecase

import unnamed.Logger3
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

class PaymentMethodsResponseJsonAdapter(
    moshi: s27
) : q36<PaymentMethodsResponse>() {

    /**
     * Index 0 is "methods" and 1 is "isShowHelpButton", matching the when branches below.
     */
    val options: r46.Options = r46.Options.of(
        "methods",
        "isShowHelpButton"
    )

    /**
     * Looked up for List with PaymentMethod elements, so each element follows PaymentMethod's
     * rules.
     */
    val listOfPaymentMethodAdapter: q36<List<PaymentMethod>> = moshi.adapter(
        y9c.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "methods"
    )
    /**
     * Boolean's primitive class always exists, so the !! never throws.
     */
    val booleanAdapter: q36<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isShowHelpButton"
    )

    override fun fromJson(reader: r46): PaymentMethodsResponse {
        var methods: List<PaymentMethod>? = null
        var isShowHelpButton: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list throws here rather than becoming an empty list.
                    methods = listOfPaymentMethodAdapter.fromJson(reader)
                        ?: throw pjc.unexpectedNull(
                            "methods",
                            "methods",
                            reader
                        )
                }
                1 -> {
                    isShowHelpButton = booleanAdapter.fromJson(reader)
                        ?: throw pjc.unexpectedNull(
                            "isShowHelpButton",
                            "isShowHelpButton",
                            reader
                        )
                }
                -1 -> {
                    // Other names are ignored and leave no trace in the response.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing property throws here, with "methods" checked before "isShowHelpButton".
        return PaymentMethodsResponse(
            methods = methods
                ?: throw pjc.missingProperty(
                    "methods",
                    "methods",
                    reader
                ),
            isShowHelpButton = isShowHelpButton
                ?: throw pjc.missingProperty(
                    "isShowHelpButton",
                    "isShowHelpButton",
                    reader
                )
        )
    }

    override fun toJson(writer: x46, paymentMethodsResponse: PaymentMethodsResponse?) {
        // Nothing is written for a null response if failNullValue returns.
        if (paymentMethodsResponse == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("methods")
        listOfPaymentMethodAdapter.toJson(writer, paymentMethodsResponse.methods)
        writer.name("isShowHelpButton")
        booleanAdapter.toJson(writer, paymentMethodsResponse.isShowHelpButton)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the text length: 21 for "GeneratedJsonAdapter(" plus 23 for
        // "PaymentMethodsResponse)".
        return StringUtils3.createBuilder(44, "GeneratedJsonAdapter(PaymentMethodsResponse)")
    }
}
