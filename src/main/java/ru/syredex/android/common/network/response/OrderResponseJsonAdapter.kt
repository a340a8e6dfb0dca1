/*
 * Reads and writes OrderResponse as a JSON object with one required "order" key, whose value goes
 * through Moshi's Order adapter. Reading tolerates extra keys. If "order" appears more than once,
 * the last value wins. A missing key, or a null from the nested adapter, throws instead of
 * producing an OrderResponse.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Order

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order")

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): OrderResponse {
        var order: Order? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName does not consume an unmatched name, so the -1 branch must skip both the
            // name and its value; otherwise the reader would stay out of step with the object.
            when (reader.selectName(options)) {
                0 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order", "order", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderResponse(
            order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the label exactly: 21 characters of prefix, 13 for the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
    }
}
