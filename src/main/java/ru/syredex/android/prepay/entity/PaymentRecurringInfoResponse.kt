/*
 * Holds saved-card data that the adapters in this package decode from JSON. The response wraps an
 * optional list of BankCard entries, and SetupPayment pairs a transaction id with a card string.
 * BankCard is also Parcelable, so writeToParcel and BankCardCreator must keep the same four-string
 * order for a card to survive a trip through a Parcel.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRecurringInfoResponse(
    @Json(name = "cards")
    val cards: List<BankCard>? = null
) {

    @JsonClass(generateAdapter = true)
    data class SetupPayment(
        @Json(name = "transaction_id")
        val transactionId: String = "",
        @Json(name = "card")
        val card: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class BankCard(
        @Json(name = "transaction_id")
        val transactionId: String = "",
        @Json(name = "card")
        val card: String = "",
        @Json(name = "payment_system")
        val paymentSystem: String,
        @Json(name = "bank_name")
        val bankName: String = ""
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes the four fields in declaration order. createFromParcel reads them back by
         * position, so reordering either side swaps values without any error.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(transactionId)
                writeString(card)
                writeString(paymentSystem)
                writeString(bankName)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BankCard> = BankCardCreator()
        }

        class BankCardCreator : Parcelable.Creator<BankCard> {

            /**
             * Each readString is asserted non-null with !!. That holds for parcels written by
             * writeToParcel, because every field is a non-null String.
             */
            override fun createFromParcel(source: Parcel): BankCard {
                return BankCard(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BankCard?> = arrayOfNulls(size)
        }
    }
}
