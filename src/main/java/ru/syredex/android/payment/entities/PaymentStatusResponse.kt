/*
 * Models a payment status reply whose numeric status is mapped to an enum by its sign, with an
 * optional error description; a JSON null status is consumed and read as ERROR.
 */
package ru.syredex.android.payment.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader

@JsonClass(generateAdapter = true)
data class PaymentStatusResponse(
    @Json(name = "paymentStatus")
    val paymentStatus: PaymentStatus,
    /** Why a failed payment failed (its title and text), when the backend says. */
    @Json(name = "error")
    val error: ru.syredex.android.common.entities.Error? = null
) {
    enum class PaymentStatus {
        ERROR, SUCCESS, PRE_SUCCESS
    }

    class PaymentStatusAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): PaymentStatus {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                return PaymentStatus.ERROR
            }
            val status = reader.nextInt()
            // Only the sign matters: -3 gives ERROR, 0 gives SUCCESS and 7 gives PRE_SUCCESS,
            // while a value nextInt cannot read as an int throws.
            return when {
                status < 0 -> PaymentStatus.ERROR
                status > 0 -> PaymentStatus.PRE_SUCCESS
                else -> PaymentStatus.SUCCESS
            }
        }
    }
}
