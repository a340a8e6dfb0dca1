/*
 * Converts TaxPayInfo to and from a JSON object in which state is required and the other four keys
 * are optional. fromJson reads values into locals by each key's index in the options table. It
 * then calls the constructor directly because no property has a default, so an absent optional key
 * becomes null. toJson writes all five keys in declaration order.
 */
package ru.syredex.android.taxes.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxPayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TaxPayInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "state", "stateText", "date", "amount",
        "fileUrl"
    )

    private val payStatusAdapter: JsonAdapter<TaxPayInfo.PayStatus> = moshi.adapter(
        TaxPayInfo.PayStatus::class.java, emptySet(), "payStatus"
    )

    /**
     * Shared by text, date and fileUrl, all of which are nullable strings.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    /**
     * Requested as the boxed Long class to match the nullable amount property.
     */
    private val amountAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "amount"
    )

    override fun fromJson(reader: JsonReader): TaxPayInfo {
        var payStatus: TaxPayInfo.PayStatus? = null
        var text: String? = null
        var date: String? = null
        var amount: Long? = null
        var fileUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payStatus = payStatusAdapter.fromJson(reader)
                    // An explicit null state fails here; an absent state fails below as a missing
                    // property.
                    if (payStatus == null) {
                        throw Util.unexpectedNull(
                            "payStatus", "state", reader
                        )
                    }
                }

                // These optional keys accept a JSON null and leave their local as null.
                1 -> text = textAdapter.fromJson(reader)
                2 -> date = textAdapter.fromJson(reader)
                3 -> amount = amountAdapter.fromJson(reader)
                4 -> fileUrl = textAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values; if a key repeats, its last
                    // value is kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaxPayInfo(
            payStatus = payStatus ?: throw Util.missingProperty(
                "payStatus", "state", reader
            ), text = text, date = date,
            amount = amount, fileUrl = fileUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxPayInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("state")
        payStatusAdapter.toJson(writer, value_.payStatus)
        writer.name("stateText")
        textAdapter.toJson(writer, value_.text)
        writer.name("date")
        textAdapter.toJson(writer, value_.date)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("fileUrl")
        textAdapter.toJson(writer, value_.fileUrl)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the built string.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TaxPayInfo").append(')')
    }
}
