package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

@s36(generateAdapter = true)
data class PaymentButton(
    @p36(name = "backgroundColor") val backgroundColor: String,
    @p36(name = "iconUrl") val iconUrl: String?,
    @p36(name = "title") val title: String,
    @p36(name = "titleColor") val titleColor: String,
    @p36(name = "subtitleText") val subtitleText: String?,
    @p36(name = "subtitleColor") val subtitleColor: String?
): Parcelable {

    /**
     * Six strings in declaration order. createFromParcel reads them back in the same order, so
     * adding a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.backgroundColor)
        parcel.writeString(this.iconUrl)
        parcel.writeString(this.title)
        parcel.writeString(this.titleColor)
        parcel.writeString(this.subtitleText)
        parcel.writeString(this.subtitleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentButton> {
        /**
         * backgroundColor, title and titleColor are asserted non-null; iconUrl, subtitleText and
         * subtitleColor may be null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentButton {
            return PaymentButton(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentButton?> {
            return arrayOfNulls(size)
        }
    }

}
