/*
 * Converts PaymentInfoBody to and from a JSON object with Moshi. The field adapters are fetched
 * from the Moshi instance once, at construction, and reused. fromJson reads keys in any order into
 * nullable locals and checks for missing fields only after the object ends. toJson writes all five
 * fields in a fixed order.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase

import ru.syredex.android.payment.usecase.ServiceInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [GetPaymentInfoUseCase.PaymentInfoBody].
 */
class GetPaymentInfoUseCase_PaymentInfoBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPaymentInfoUseCase.PaymentInfoBody>() {
    /**
     * The option indices must match the branches in fromJson: selectName returns 0 for type
     * through 4 for installedApps, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "ids", "services",
            "partialAmount", "installedApps")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long, because list elements must be
     * boxed.
     */
    private val idsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "ids")

    private val servicesAdapter: JsonAdapter<List<ServiceInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ServiceInfo::class.java), emptySet(), "services")

    /**
     * The boxed Long type lets a JSON null be read back as a Kotlin null.
     */
    private val partialAmountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "partialAmount")

    private val installedAppsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "installedApps")

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GetPaymentInfoUseCase.PaymentInfoBody {
        var type: String? = null
        var ids: List<Long>? = null
        var services: List<ServiceInfo>? = null
        var partialAmount: Long? = null
        var installedApps: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for type, ids, services or installedApps throws unexpectedNull at once.
            // Only partialAmount accepts null.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                1 -> ids = idsAdapter.fromJson(reader) ?: throw unexpectedNull("ids", "ids", reader)
                2 -> services = servicesAdapter.fromJson(reader) ?: throw unexpectedNull("services",
                        "services", reader)
                3 -> partialAmount = partialAmountAdapter.fromJson(reader)
                4 -> installedApps = installedAppsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("installedApps", "installedApps", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A required field that never appeared is still null here and throws missingProperty. For
        // example, {"type":"x","ids":[],"services":[],"installedApps":[]} produces partialAmount =
        // null.
        reader.endObject()
        return GetPaymentInfoUseCase.PaymentInfoBody(
                type = type ?: throw missingProperty("type", "type", reader),
                ids = ids ?: throw missingProperty("ids", "ids", reader),
                services = services ?: throw missingProperty("services", "services", reader),
                partialAmount = partialAmount,
                installedApps = installedApps ?: throw missingProperty("installedApps",
                        "installedApps", reader)
        )
    }

    /**
     * A null partialAmount is passed to its adapter like any other value. Whether the name/null
     * pair appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: GetPaymentInfoUseCase.PaymentInfoBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("ids")
        idsAdapter.toJson(writer, value.ids)
        writer.name("services")
        servicesAdapter.toJson(writer, value.services)
        writer.name("partialAmount")
        partialAmountAdapter.toJson(writer, value.partialAmount)
        writer.name("installedApps")
        installedAppsAdapter.toJson(writer, value.installedApps)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact length of the text built below: 21 characters, plus 37, plus 1.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("GetPaymentInfoUseCase.PaymentInfoBody").append(')')
    }
}
