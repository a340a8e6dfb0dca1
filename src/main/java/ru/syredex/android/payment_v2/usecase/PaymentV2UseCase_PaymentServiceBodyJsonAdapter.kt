package ru.syredex.android.payment_v2.usecase

import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase.PaymentServiceBody
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

internal class PaymentV2UseCase_PaymentServiceBodyJsonAdapter(moshi: s27) :
    q36<PaymentServiceBody>() {
    /**
     * The order matters: H0 returns an index into this list, and that index picks the when branch
     * below.
     */
    private val options: r46.a = r46.a.a_2.a("method",
        "additionalServices", "type", "totalAmount", "isSaveMethod")

    private val methodAdapter: q36<PaymentV2Method> = moshi.b<PaymentV2Method>(
        PaymentV2Method::class.java, emptySet(), "method")

    private val servicesAdapter: q36<List<ServiceInfo>> = moshi.b<List<ServiceInfo>>(
        y9c.d(List::class.java, ServiceInfo::class.java), emptySet(), "services")

    private val typeAdapter: q36<String> = moshi.b<String>(String::class.java,
        emptySet(), "type")

    private val totalAmountAdapter: q36<Long> = moshi.b<Long>(Long::class.java,
        emptySet(), "totalAmount")

    private val isSaveMethodAdapter: q36<Boolean> = moshi.b<Boolean>(Boolean::class.java,
        emptySet(), "isSaveMethod")

    /**
     * A repeated key overwrites its earlier value. An explicit null throws at once, while a
     * missing key throws only after the object is closed.
     */
    override fun a(reader: r46): PaymentServiceBody {
        var method: PaymentV2Method? = null
        var services: List<ServiceInfo>? = null
        var type: String? = null
        var totalAmount: Long? = null
        var isSaveMethod: Boolean? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> {
                    method = methodAdapter.a(reader) ?:
                            throw pjc.o("method", "method", reader)
                }
                1 -> {
                    services = servicesAdapter.a(reader) ?:
                            throw pjc.o("services", "additionalServices", reader)
                }
                2 -> {
                    type = typeAdapter.a(reader) ?:
                            throw pjc.o("type", "type", reader)
                }
                3 -> {
                    totalAmount = totalAmountAdapter.a(reader) ?:
                            throw pjc.o("totalAmount", "totalAmount", reader)
                }
                4 -> {
                    isSaveMethod = isSaveMethodAdapter.a(reader) ?:
                            throw pjc.o("isSaveMethod", "isSaveMethod", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    // Both the name and its value are skipped, so the next loop pass starts at a
                    // name.
                    reader.U0()
                }
            }
        }
        reader.u()
        // All five fields are required. Errors name both the property and its JSON key, e.g.
        // services and additionalServices.
        return PaymentServiceBody(
            method = method ?: throw pjc.h("method", "method", reader),
            services = services ?: throw pjc.h("services", "additionalServices",
                    reader),
            type = type ?: throw pjc.h("type", "type", reader),
            totalAmount = totalAmount ?: throw pjc.h("totalAmount", "totalAmount",
                    reader),
            isSaveMethod = isSaveMethod ?: throw pjc.h("isSaveMethod", "isSaveMethod",
                    reader)
        )
    }

    /**
     * Null is rejected. Keys are always written in the same order, from method to isSaveMethod.
     */
    override fun e(writer: x46, value: PaymentServiceBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("method")
        methodAdapter.e(writer, value.method)
        writer.N("additionalServices")
        servicesAdapter.e(writer, value.services)
        writer.N("type")
        typeAdapter.e(writer, value.type)
        writer.N("totalAmount")
        totalAmountAdapter.e(writer, value.totalAmount)
        writer.N("isSaveMethod")
        isSaveMethodAdapter.e(writer, value.isSaveMethod)
        writer.u()
    }

    /**
     * 57 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PaymentV2UseCase.PaymentServiceBody").append(')')
    }
}
