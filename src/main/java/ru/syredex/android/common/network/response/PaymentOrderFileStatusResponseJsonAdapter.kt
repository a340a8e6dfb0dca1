/*
 * Reads and writes PaymentOrderFileStatusResponse as {"ppStatus": <int>}, using Moshi's adapter
 * for primitive int. fromJson holds the value in a nullable Int only to tell an unseen key from
 * one that was read, then passes it on as a plain Int. Unknown keys are skipped, and the last
 * repeated ppStatus wins.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentOrderFileStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOrderFileStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ppStatus")

    /**
     * javaPrimitiveType gives the primitive int type rather than Integer. For Int it is never
     * null, which the !! asserts.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ppStatus")

    override fun fromJson(reader: JsonReader): PaymentOrderFileStatusResponse {
        var ppStatus: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"ppStatus": 2, "extra": true} gives ppStatus 2, while {} throws
                // because ppStatus is still null after the loop.
                0 -> ppStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ppStatus", "ppStatus", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentOrderFileStatusResponse(
            ppStatus = ppStatus ?: throw Util.missingProperty("ppStatus", "ppStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentOrderFileStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ppStatus")
        intAdapter.toJson(writer, value.ppStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PaymentOrderFileStatusResponse").append(')')
    }
}
