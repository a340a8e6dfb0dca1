package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import ru.syredex.android.prepay.entity.AmountInfo
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

internal class PaymentInfoResponseJsonAdapter(
    moshi: s27
) : q36<PaymentInfoResponse>() {
    private val options: r46.Options = r46.Options.of(
        "methods",
        "canBePaidIds",
        "amountsInfo",
        "totalInfo"
    )

    /**
     * Built for a List whose element type is PaymentMethod. The property name paymentMethods
     * differs from the JSON key methods.
     */
    private val paymentMethodsAdapter: q36<List<PaymentMethod>> = moshi.adapter(
        y9c.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "paymentMethods")

    /**
     * Uses the boxed Long class, because list elements are objects rather than primitive longs.
     */
    private val canBePaidIdsAdapter: q36<List<Long>> = moshi.adapter(
        y9c.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "canBePaidIds"
    )

    private val amountsInfoAdapter: q36<List<AmountInfo>> = moshi.adapter(
        y9c.newParameterizedType(List::class.java, AmountInfo::class.java),
        emptySet(),
        "amountsInfo"
    )

    private val totalInfoAdapter: q36<TotalInfo> = moshi.adapter(TotalInfo::class.java, emptySet(), "totalInfo")

    override fun fromJson(reader: r46): PaymentInfoResponse {
        var paymentMethods: List<PaymentMethod>? = null
        var canBePaidIds: List<Long>? = null
        var amountsInfo: List<AmountInfo>? = null
        var totalInfo: TotalInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors cite both the property name and the JSON key "methods". An explicit null
                // for any of the four fields throws, because none is optional.
                0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "paymentMethods", "methods", reader
                )
                1 -> canBePaidIds = canBePaidIdsAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "canBePaidIds", "canBePaidIds", reader
                )
                2 -> amountsInfo = amountsInfoAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "amountsInfo", "amountsInfo", reader
                )
                3 -> totalInfo = totalInfoAdapter.fromJson(reader) ?: throw pjc.unexpectedNull(
                    "totalInfo", "totalInfo", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so the first absent field in that order
        // is the one reported.
        return PaymentInfoResponse(
            paymentMethods = paymentMethods ?: throw pjc.missingProperty("paymentMethods", "methods", reader),
            canBePaidIds = canBePaidIds ?: throw pjc.missingProperty("canBePaidIds", "canBePaidIds", reader),
            amountsInfo = amountsInfo ?: throw pjc.missingProperty("amountsInfo", "amountsInfo", reader),
            totalInfo = totalInfo ?: throw pjc.missingProperty("totalInfo", "totalInfo", reader)
        )
    }

    /**
     * Writes paymentMethods back under the key "methods", so the output can be read again by a().
     */
    override fun toJson(writer: x46, value: PaymentInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("methods")
        paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.name("canBePaidIds")
        canBePaidIdsAdapter.toJson(writer, value.canBePaidIds)
        writer.name("amountsInfo")
        amountsInfoAdapter.toJson(writer, value.amountsInfo)
        writer.name("totalInfo")
        totalInfoAdapter.toJson(writer, value.totalInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentInfoResponse").append(')')
    }
}
