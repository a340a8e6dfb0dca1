/*
 * Reads and writes InfoTitles as a JSON object with the keys payment_commission and total_amount.
 * Key names are matched against a prebuilt options table, which turns each known key into an
 * index. Both fields share one nullable string adapter obtained from Moshi.
 */
package ru.syredex.android.payment.success

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSuccessContract_PaymentSuccessScreenConfig_InfoTitlesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles>() {

    /**
     * The order matters: selectName returns 0 for payment_commission and 1 for total_amount, and
     * fromJson's branches depend on those numbers.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "payment_commission",
        "total_amount"
    )

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentCommission")

    override fun toString(): String =
        "GeneratedJsonAdapter(PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles)"

    override fun fromJson(reader: JsonReader): PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles {
        // Fields start as null, so a missing key leaves its field null; example:
        // {"total_amount":"x","extra":1} gives paymentCommission null, totalAmount "x", and extra
        // is skipped.
        var paymentCommission: String? = null
        var totalAmount: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentCommission = stringAdapter.fromJson(reader)
                1 -> totalAmount = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value, nested content included, is consumed so the reader stays on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles(
            paymentCommission = paymentCommission,
            totalAmount = totalAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles?) {
        // Only a null top-level value is refused here; null fields inside a non-null value are
        // passed on to stringAdapter.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Both key names are written on every call, in the same order as options.
        writer.name("payment_commission")
        stringAdapter.toJson(writer, value.paymentCommission)
        writer.name("total_amount")
        stringAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }
}
