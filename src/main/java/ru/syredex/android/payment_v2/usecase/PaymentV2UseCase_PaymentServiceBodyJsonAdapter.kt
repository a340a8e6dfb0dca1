package ru.syredex.android.payment_v2.usecase

import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase.PaymentServiceBody
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

internal class PaymentV2UseCase_PaymentServiceBodyJsonAdapter(moshi: s27) :
    q36<PaymentServiceBody>() {
    /**
     * The order matters: H0 returns an index into this list, and that index picks the when branch
     * below.
     */
    private val options: r46.Options = r46.Options.of("method",
        "additionalServices", "type", "totalAmount", "isSaveMethod")

    private val methodAdapter: q36<PaymentV2Method> = moshi.adapter<PaymentV2Method>(
        PaymentV2Method::class.java, emptySet(), "method")

    private val servicesAdapter: q36<List<ServiceInfo>> = moshi.adapter<List<ServiceInfo>>(
        y9c.newParameterizedType(List::class.java, ServiceInfo::class.java), emptySet(), "services")

    private val typeAdapter: q36<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val totalAmountAdapter: q36<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "totalAmount")

    private val isSaveMethodAdapter: q36<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isSaveMethod")

    /**
     * A repeated key overwrites its earlier value. An explicit null throws at once, while a
     * missing key throws only after the object is closed.
     */
    override fun fromJson(reader: r46): PaymentServiceBody {
        var method: PaymentV2Method? = null
        var services: List<ServiceInfo>? = null
        var type: String? = null
        var totalAmount: Long? = null
        var isSaveMethod: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    method = methodAdapter.fromJson(reader) ?:
                            throw pjc.unexpectedNull("method", "method", reader)
                }
                1 -> {
                    services = servicesAdapter.fromJson(reader) ?:
                            throw pjc.unexpectedNull("services", "additionalServices", reader)
                }
                2 -> {
                    type = typeAdapter.fromJson(reader) ?:
                            throw pjc.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw pjc.unexpectedNull("totalAmount", "totalAmount", reader)
                }
                4 -> {
                    isSaveMethod = isSaveMethodAdapter.fromJson(reader) ?:
                            throw pjc.unexpectedNull("isSaveMethod", "isSaveMethod", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so the next loop pass starts at a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five fields are required. Errors name both the property and its JSON key, e.g.
        // services and additionalServices.
        return PaymentServiceBody(
            method = method ?: throw pjc.missingProperty("method", "method", reader),
            services = services ?: throw pjc.missingProperty("services", "additionalServices",
                    reader),
            type = type ?: throw pjc.missingProperty("type", "type", reader),
            totalAmount = totalAmount ?: throw pjc.missingProperty("totalAmount", "totalAmount",
                    reader),
            isSaveMethod = isSaveMethod ?: throw pjc.missingProperty("isSaveMethod", "isSaveMethod",
                    reader)
        )
    }

    /**
     * Null is rejected. Keys are always written in the same order, from method to isSaveMethod.
     */
    override fun toJson(writer: x46, value: PaymentServiceBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        methodAdapter.toJson(writer, value.method)
        writer.name("additionalServices")
        servicesAdapter.toJson(writer, value.services)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("isSaveMethod")
        isSaveMethodAdapter.toJson(writer, value.isSaveMethod)
        writer.endObject()
    }

    /**
     * 57 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PaymentV2UseCase.PaymentServiceBody").append(')')
    }
}
