/*
 * Reads and writes PayStatus as a JSON object through Moshi. Each field is read into a nullable
 * local, so a key that never appeared can be told apart from one that was parsed. After the object
 * closes, position and status must be set, while the other three may stay null. One string adapter
 * serves both date and text.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PayStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PayStatus>() {

    private val options = JsonReader.Options.of(
        "position",
        "status",
        "isDiscountPayment",
        "date",
        "text",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "position",
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "status",
    )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDiscountPayment",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "date",
    )

    override fun fromJson(reader: JsonReader): PayStatus {
        var position: Int? = null
        var status: Boolean? = null
        var isDiscountPayment: Boolean? = null
        var date: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for an unknown one;
            // a key seen twice overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here, while a field that is left out
                // fails only after endObject, through missingProperty.
                0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "position",
                    "position",
                    reader,
                )
                1 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader,
                )
                // For these three fields, absent and null both leave null:
                // {"position":1,"status":true} yields isDiscountPayment, date and text all null.
                2 -> isDiscountPayment = nullableBooleanAdapter.fromJson(reader)
                3 -> date = stringAdapter.fromJson(reader)
                4 -> text = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PayStatus(
            position = position ?: throw Util.missingProperty(
                "position",
                "position",
                reader,
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader,
            ),
            isDiscountPayment = isDiscountPayment,
            date = date,
            text = text,
        )
    }

    override fun toJson(writer: JsonWriter, value: PayStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written in fixed order whatever the input held; whether null values
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("isDiscountPayment")
        nullableBooleanAdapter.toJson(writer, value.isDiscountPayment)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(PayStatus)")
    }
}
