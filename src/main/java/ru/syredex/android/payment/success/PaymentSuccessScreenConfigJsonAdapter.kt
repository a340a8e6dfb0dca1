/*
 * Converts PaymentSuccessScreenConfig to and from a JSON object. The show_send_receipt value goes
 * through a boxed Boolean adapter, and the info_titles object goes through whatever adapter Moshi
 * supplies for InfoTitles. Keys are matched through an options table whose order fixes the branch
 * indexes in fromJson.
 */
package ru.syredex.android.payment.success

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSuccessContract_PaymentSuccessScreenConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSuccessContract.PaymentSuccessScreenConfig>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "show_send_receipt",
        "info_titles"
    )

    /**
     * javaObjectType requests the boxed java.lang.Boolean, which matches the nullable field,
     * instead of a primitive boolean.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAllowSendReceipt")

    /**
     * Obtained from Moshi once, when the adapter is built, and reused for every nested info_titles
     * object.
     */
    val infoTitlesAdapter: JsonAdapter<PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles?> = moshi.adapter(
        PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles::class.java, emptySet(), "infoTitles")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSuccessContract.PaymentSuccessScreenConfig)"

    override fun fromJson(reader: JsonReader): PaymentSuccessContract.PaymentSuccessScreenConfig {
        // Both fields start as null; example: {"info_titles":{"total_amount":"x"}} gives
        // isAllowSendReceipt null and infoTitles with only totalAmount set.
        var isAllowSendReceipt: Boolean? = null
        var infoTitles: PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; the name and its whole value are
            // skipped so that reading goes on.
            when (reader.selectName(options)) {
                0 -> isAllowSendReceipt = booleanAdapter.fromJson(reader)
                1 -> infoTitles = infoTitlesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaymentSuccessContract.PaymentSuccessScreenConfig(
            isAllowSendReceipt = isAllowSendReceipt,
            infoTitles = infoTitles
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentSuccessContract.PaymentSuccessScreenConfig?) {
        // Only a null config is refused; a null flag or null titles are handed on to their own
        // adapters.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Both keys are written on every call, in the same order as options.
        writer.name("show_send_receipt")
        booleanAdapter.toJson(writer, value.isAllowSendReceipt)
        writer.name("info_titles")
        infoTitlesAdapter.toJson(writer, value.infoTitles)
        writer.endObject()
    }
}
