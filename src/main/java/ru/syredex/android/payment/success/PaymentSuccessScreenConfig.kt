/*
 * Declares the Moshi-mapped config for the payment-success screen: a nullable flag read from
 * show_send_receipt and nullable info titles holding commission and total amount texts, each of
 * which may be missing from the JSON.
 */
package ru.syredex.android.payment.success

import unnamed.DynamicWidgetProvider
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

interface PaymentSuccessContract {

    @JsonClass(generateAdapter = true)
    data class PaymentSuccessScreenConfig(

        @Json(name = "show_send_receipt")
        val isAllowSendReceipt: Boolean?,

        @Json(name = "info_titles")
        val infoTitles: InfoTitles?
    ) : DynamicWidgetProvider {

        @JsonClass(generateAdapter = true)
        data class InfoTitles(

            @Json(name = "payment_commission")
            val paymentCommission: String?,

            @Json(name = "total_amount")
            val totalAmount: String?
        )
    }
}
