/*
 * Models one road toll charge that Moshi decodes from JSON, with a status enum that maps its wire
 * strings and falls back to PAID. Derived properties choose the amount to show from the status and
 * find the last active progress step. getFormattedDate turns the pass time, or else the statement
 * time, into display text.
 */
package ru.syredex.android.common.entities

import ru.syredex.android.common.serializers.DateTime
import unnamed.DateFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class Road(
        @Json(name = "id") val id: Long,
        @Json(name = "amount") val amount: Long,
        @Json(name = "amountToPay") val amountToPay: Long,
        @DateTime @Json(name = "createdTime") val createdTime: Long? = null,
        @Json(name = "ordinanceNumber") val ordinanceNumber: String,
        @DateTime @Json(name = "tollPassDateTime") val tollPassDateTime: Long?,
        @Json(name = "location") val location: String? = null,
        @Json(name = "tollPassShortDescription") val tollPassShortDescription: String? = null,
        @Json(name = "status") val status: RoadStatus,
        @DateTime @Json(name = "statementDateTime") val statementDateTime: Long? = null,
        @Json(name = "paymentDetails") val paymentDetails: List<RoadPaymentDetail>? = null,
        @Json(name = "fileUrl") val fileUrl: String?,
        @Json(name = "progress") val progress: List<PayStatus> = emptyList(),
        @Json(name = "stsId") val stsId: Long?,
        @Json(name = "paidAnotherWhere") val paidAnotherWhere: Boolean,
        @Json(name = "timeToPaid") val timeToPaid: Int?,
        @Json(name = "closedByUser") val closedByUser: Boolean? = null,
        @DateTime @Json(name = "closedByUserDateTime") val closedByUserDateTime: Long? = null
) {

        /**
         * Each constant's value is the string used in JSON, and Adapter reads and writes that
         * string instead of the constant name.
         */
        enum class RoadStatus(val value: String) {
                NOT_PAID("notPaid"),

                IN_PROGRESS("inProgress"),

                PAID("paid"),

                CLOSED("closed");

                companion object {
                        /**
                         * Any unmatched string, including one in a different letter case, maps to
                         * PAID rather than failing, so "overdue" gives PAID.
                         */
                        fun fromValue(value: String) = entries.find { it.value == value } ?: PAID
                }

                class Adapter {
                        @FromJson
                        fun fromJson(reader: JsonReader) : RoadStatus {
                                return when(reader.peek()) {
                                        // Only a string token is matched. A number, null or object
                                        // is consumed by skipValue so the reader stays in step,
                                        // and the status becomes PAID.
                                        JsonReader.Token.STRING -> fromValue(reader.nextString())
                                        else -> {
                                                reader.skipValue()
                                                PAID
                                        }
                                }
                        }

                        @ToJson
                        fun toJson(status: RoadStatus) = status.value
                }
        }

        /**
         * Settled roads show the full amount, and open ones (NOT_PAID, IN_PROGRESS) show the
         * amount still due.
         */
        val currentAmount: Long
                get() = when(status) {
                        RoadStatus.PAID, RoadStatus.CLOSED -> amount
                        else -> amountToPay
                }

        val lastActiveProgress: PayStatus?
                get() = progress.lastOrNull { it.status }

        /**
         * Returns an empty string when both times are null.
         */
        fun getFormattedDate(): String {
            return if (tollPassDateTime != null) {
                val date = Date(tollPassDateTime)
                // Calendar.getInstance uses the device's default time zone, so the midnight check
                // is done in local time.
                val calendar = Calendar.getInstance().also { it.time = date }

                // Если часы и минуты равны нулю, время не показываем
                if (calendar[Calendar.HOUR_OF_DAY] == 0 && calendar[Calendar.MINUTE] == 0) {
                    DateFormatter.formatDate(tollPassDateTime, pattern = "dd MMMM yyyy")
                } else {
                    DateFormatter.formatDate(tollPassDateTime, pattern = "dd MMMM yyyy, HH:mm")
                }
            } else if (statementDateTime != null) {
                DateFormatter.dateFormat("dd MMMM yyyy").format(statementDateTime)
            } else {
                ""
            }

        }
}
