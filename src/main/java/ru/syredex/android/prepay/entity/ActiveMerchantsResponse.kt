/*
 * Models the active-merchants response for Moshi. Both lists default to empty when their key is
 * absent. Merchant and CardAuthMethod implement Parcelable by hand, so they can travel in a
 * Parcel. Merchant writes its two strings in a fixed order that its CREATOR reads back in the same
 * order.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveMerchantsResponse(
    @Json(name = "activeMerchants")
    val activeMerchants: List<Merchant> = emptyList(),
    @Json(name = "cardAuthMethods")
    val cardAuthMethods: List<CardAuthMethod> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Merchant(
        @Json(name = "gateway")
        val gateway: String,
        @Json(name = "gatewayMerchantId")
        val gatewayMerchantId: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the read order in createFromParcel, or the two fields
         * swap.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(gateway)
                writeString(gatewayMerchantId)
            }
        }

        companion object CREATOR : Parcelable.Creator<Merchant> {
            /**
             * The !! calls throw NullPointerException if a null string was written.
             */
            override fun createFromParcel(parcel: Parcel) =
                Merchant(
                    gateway = parcel.readString()!!,
                    gatewayMerchantId = parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Merchant>(size)
        }
    }

    /**
     * Each constant maps to a JSON string equal to its own name.
     */
    enum class CardAuthMethod : Parcelable {
        @Json(name = "PAN_ONLY")
        PAN_ONLY,
        @Json(name = "CRYPTOGRAM_3DS")
        CRYPTOGRAM_3DS;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the constant name is written; on read, valueOf throws IllegalArgumentException
            // for a name no constant has.
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<CardAuthMethod> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CardAuthMethod?> = arrayOfNulls(size)
        }
    }
}
