/*
 * Holds a combined tax record with its document, amounts, payment history and details, read from
 * JSON and passed between Android components as a Parcelable.
 */
package ru.syredex.android.common.entities

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.syredex.android.taxes.entities.TaxDetailShort
import ru.syredex.android.taxes.entities.TaxPayInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * amountUpcoming is the only constructor parameter without a default and may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TaxUnited(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "description") val description: String = "",
        @Json(name = "document") val document: Tax.Document = Tax.Document(Tax.Document.Type.INN, ""),
        @Json(name = "amount") val amount: Long = 0,
        @Json(name = "amountUpcoming") val amountUpcoming: Long?,
        @Json(name = "history") val history: List<TaxPayInfo> = emptyList(),
        @Json(name = "details") val details: List<TaxDetailShort> = emptyList()
) : Parcelable {
    /**
     * Both body properties are skipped when parcelling, so after a Parcel round trip they fall
     * back to null and an empty string.
     */
    @IgnoredOnParcel var minPartialPaymentAmount: Long? = null
    @IgnoredOnParcel var docName: String = ""
}
