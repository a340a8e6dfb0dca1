/*
 * Maps PaymentInfoResponse to and from JSON for Moshi. The list fields get adapters for
 * parameterized List types, and the nested TotalInfo and AmountInfo values are parsed by the
 * adapters Moshi supplies for them. fromJson collects the four values in any key order and builds
 * the response only when all four were present and non-null.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import ru.syredex.android.prepay.entity.AmountInfo
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class PaymentInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfoResponse>() {
    /**
     * Index order here drives the when branches; note that the JSON name is methods, not
     * paymentMethods.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "methods",
        "canBePaidIds",
        "amountsInfo",
        "totalInfo"
    )

    /**
     * Types.newParameterizedType builds List<PaymentMethod> at runtime so Moshi can pick an
     * element adapter; a plain List::class.java would carry no element type.
     */
    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "paymentMethods")

    /**
     * javaObjectType gives the boxed java.lang.Long that a generic List element needs, rather than
     * the primitive long.
     */
    private val canBePaidIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "canBePaidIds"
    )

    private val amountsInfoAdapter: JsonAdapter<List<AmountInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AmountInfo::class.java),
        emptySet(),
        "amountsInfo"
    )

    private val totalInfoAdapter: JsonAdapter<TotalInfo> = moshi.adapter(TotalInfo::class.java, emptySet(), "totalInfo")

    override fun fromJson(reader: JsonReader): PaymentInfoResponse {
        var paymentMethods: List<PaymentMethod>? = null
        var canBePaidIds: List<Long>? = null
        var amountsInfo: List<AmountInfo>? = null
        var totalInfo: TotalInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property and the JSON key, paymentMethods and methods,
                // since they differ.
                0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentMethods", "methods", reader
                )
                1 -> canBePaidIds = canBePaidIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canBePaidIds", "canBePaidIds", reader
                )
                2 -> amountsInfo = amountsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amountsInfo", "amountsInfo", reader
                )
                3 -> totalInfo = totalInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalInfo", "totalInfo", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field missing after the loop throws missingProperty; an empty array such as
        // "canBePaidIds": [] counts as present and passes.
        return PaymentInfoResponse(
            paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "methods", reader),
            canBePaidIds = canBePaidIds ?: throw Util.missingProperty("canBePaidIds", "canBePaidIds", reader),
            amountsInfo = amountsInfo ?: throw Util.missingProperty("amountsInfo", "amountsInfo", reader),
            totalInfo = totalInfo ?: throw Util.missingProperty("totalInfo", "totalInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("methods")
        // Writes the list under the JSON key methods, so fromJson can read it back.
        paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.name("canBePaidIds")
        canBePaidIdsAdapter.toJson(writer, value.canBePaidIds)
        writer.name("amountsInfo")
        amountsInfoAdapter.toJson(writer, value.amountsInfo)
        writer.name("totalInfo")
        totalInfoAdapter.toJson(writer, value.totalInfo)
        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(PaymentInfoResponse): 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentInfoResponse").append(')')
    }
}
