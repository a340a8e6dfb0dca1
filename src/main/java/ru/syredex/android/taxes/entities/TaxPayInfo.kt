/*
 * A Parcelable payment record for a tax. It maps JSON key state to payStatus and stateText to
 * text, and text, date, amount and fileUrl are all nullable. PayStatus carries each state's JSON
 * string, and its Adapter reads unknown strings and non-string tokens as IN_PROGRESS, so a bad
 * state never fails parsing.
 */
package ru.syredex.android.taxes.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = true)
@Parcelize
data class TaxPayInfo(
    @Json(name = "state") val payStatus: PayStatus,
    @Json(name = "stateText") val text: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "amount") val amount: Long?,
    @Json(name = "fileUrl") val fileUrl: String?,
) : Parcelable {

    @Parcelize
    enum class PayStatus(val value: String) : Parcelable {
        IN_PROGRESS("inprogress"),
        PAID("paid"),
        PAID_PARTIALLY("paid_partially"),
        PAID_FORCE("paid_force"),
        CLOSED("closed");

        companion object {
            // Entry whose JSON value matches, or null when none does
            fun fromValue(value: String?): PayStatus? = entries.firstOrNull { it.value == value }
        }

        class Adapter {
            @FromJson
            fun fromJson(reader: JsonReader): PayStatus {
                return when (reader.peek()) {
                    JsonReader.Token.STRING -> {
                        val stringValue = reader.nextString()
                        fromValue(stringValue) ?: IN_PROGRESS
                    }
                    else -> {
                        // Skipping consumes the whole value, such as a null or a number, so the
                        // reader stays positioned on the next key.
                        reader.skipValue()
                        IN_PROGRESS
                    }
                }
            }

            @ToJson
            fun toJson(payStatus: PayStatus) = payStatus.value
        }
    }
}
