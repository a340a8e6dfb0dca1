/*
 * Converts PaymentServiceBody to and from a JSON object, delegating each field to an adapter
 * obtained from the Moshi instance. fromJson matches names against a fixed options table and
 * collects values into nullable locals. It skips unknown keys and builds the body only after all
 * five fields were seen. toJson writes the five fields in a fixed order under their JSON names and
 * rejects a null value.
 */
package ru.syredex.android.payment_v2.usecase

import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase.PaymentServiceBody
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class PaymentV2UseCase_PaymentServiceBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentServiceBody>() {
    /**
     * The order here fixes the indexes 0 to 4 matched in fromJson. Changing one without the other
     * puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method",
        "additionalServices", "type", "totalAmount", "isSaveMethod")

    /**
     * The last argument is the property name Moshi reports in errors from the delegate adapter.
     */
    private val methodAdapter: JsonAdapter<PaymentV2Method> = moshi.adapter<PaymentV2Method>(
        PaymentV2Method::class.java, emptySet(), "method")

    /**
     * The parameterized type lets Moshi resolve an element adapter for ServiceInfo inside the
     * list.
     */
    private val servicesAdapter: JsonAdapter<List<ServiceInfo>> = moshi.adapter<List<ServiceInfo>>(
        Types.newParameterizedType(List::class.java, ServiceInfo::class.java), emptySet(), "services")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val totalAmountAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "totalAmount")

    private val isSaveMethodAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isSaveMethod")

    override fun fromJson(reader: JsonReader): PaymentServiceBody {
        var method: PaymentV2Method? = null
        var services: List<ServiceInfo>? = null
        var type: String? = null
        var totalAmount: Long? = null
        var isSaveMethod: Boolean? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with both the Kotlin and the JSON name,
                    // rather than counting as absent.
                    method = methodAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("method", "method", reader)
                }
                1 -> {
                    services = servicesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("services", "additionalServices", reader)
                }
                2 -> {
                    type = typeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                }
                4 -> {
                    isSaveMethod = isSaveMethodAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSaveMethod", "isSaveMethod", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in parameter order, so a body lacking both services and totalAmount
        // reports services.
        return PaymentServiceBody(
            method = method ?: throw Util.missingProperty("method", "method", reader),
            services = services ?: throw Util.missingProperty("services", "additionalServices",
                    reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                    reader),
            isSaveMethod = isSaveMethod ?: throw Util.missingProperty("isSaveMethod", "isSaveMethod",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentServiceBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        methodAdapter.toJson(writer, value.method)
        // The services list goes out under additionalServices, the same name fromJson accepts at
        // index 1.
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
     * 57 is only the builder's starting capacity. The result is the fixed label with the class
     * name.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PaymentV2UseCase.PaymentServiceBody").append(')')
    }
}
