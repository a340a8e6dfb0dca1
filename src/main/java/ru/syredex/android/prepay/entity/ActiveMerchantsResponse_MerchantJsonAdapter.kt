/*
 * Reads and writes Merchant JSON objects in which both "gateway" and "gatewayMerchantId" are
 * required non-null strings. One String adapter serves both fields. Unknown keys are skipped, and
 * errors point at the reader's current path.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ActiveMerchantsResponse_MerchantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveMerchantsResponse.Merchant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gateway", "gatewayMerchantId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gateway")

    override fun toString(): String = "GeneratedJsonAdapter(${"ActiveMerchantsResponse.Merchant"})"

    override fun fromJson(reader: JsonReader): ActiveMerchantsResponse.Merchant {
        var gateway: String? = null
        var gatewayMerchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull; if a key repeats, the later value
                // overwrites the earlier one.
                0 -> gateway = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gateway", "gateway", reader)
                1 -> gatewayMerchantId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gatewayMerchantId",
                    "gatewayMerchantId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, checking gateway first.
        return ActiveMerchantsResponse.Merchant(
                gateway = gateway ?: throw missingProperty("gateway", "gateway", reader),
                gatewayMerchantId = gatewayMerchantId ?: throw missingProperty("gatewayMerchantId",
                "gatewayMerchantId", reader))
    }

    override fun toJson(writer: JsonWriter, value: ActiveMerchantsResponse.Merchant?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway")
        // Both fields are always written, in the same order as the options.
        stringAdapter.toJson(writer, value.gateway)
        writer.name("gatewayMerchantId")
        stringAdapter.toJson(writer, value.gatewayMerchantId)
        writer.endObject()
    }
}
