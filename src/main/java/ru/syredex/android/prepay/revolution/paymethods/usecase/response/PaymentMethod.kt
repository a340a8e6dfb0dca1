/*
 * Describes one payment option received from the server as JSON and makes it Parcelable so it can
 * be passed inside Android Bundles and Intents. writeToParcel and
 * PaymentMethodCreator.createFromParcel must handle the fields in exactly the same order. The
 * nested PaymentButton and BankInfo values use their own parcel code. An int flag placed before
 * the optional BankInfo says whether its bytes follow.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PaymentMethodType

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethodType,
    @Json(name = "isDefault")
    val isDefault: Boolean,
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "isAvailable")
    val isAvailable: Boolean,
    @Json(name = "isAvailableForServices")
    val isAvailableForServices: Boolean,
    @Json(name = "paymentSystem")
    val paymentSystem: String,
    @Json(name = "eventClick")
    val eventClick: String,
    @Json(name = "errorTitle")
    val errorTitle: String?,
    @Json(name = "errorDescription")
    val errorDescription: String?,
    @Json(name = "recurringInstallationId")
    val recurringInstallationId: String?,
    @Json(name = "rightIconUrl")
    val rightIconUrl: String?,
    @Json(name = "paymentButton")
    val paymentButton: PaymentButton,
    @Json(name = "bankInfo")
    val bankInfo: BankInfo?
) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them, so adding or reordering a field
     * means changing both sides. Required strings are read with !!, so a parcel holding null in
     * one of those slots throws here.
     */
    class PaymentMethodCreator : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel) = PaymentMethod(
            paymentMethod = PaymentMethodType.valueOf(parcel.readString()!!),
            isDefault = parcel.readInt() != 0,
            iconUrl = parcel.readString()!!,
            title = parcel.readString()!!,
            isAvailable = parcel.readInt() != 0,
            isAvailableForServices = parcel.readInt() != 0,
            paymentSystem = parcel.readString()!!,
            eventClick = parcel.readString()!!,
            errorTitle = parcel.readString(),
            errorDescription = parcel.readString(),
            recurringInstallationId = parcel.readString(),
            rightIconUrl = parcel.readString(),
            paymentButton = PaymentButton.CREATOR.createFromParcel(parcel),
            bankInfo = if (parcel.readInt() != 0) {
                BankInfo.CREATOR.createFromParcel(parcel)
            } else null,
        )

        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because nothing here is a file descriptor or other special parcel content.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethod.name)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(if (isAvailableForServices) 1 else 0)
        dest.writeString(paymentSystem)
        dest.writeString(eventClick)
        dest.writeString(errorTitle)
        dest.writeString(errorDescription)
        dest.writeString(recurringInstallationId)
        dest.writeString(rightIconUrl)
        // PaymentButton is non-null, so it is written inline with no presence flag, matching the
        // direct createFromParcel call on the read side.
        paymentButton.writeToParcel(dest, flags)
        // Writes a 0/1 flag before the optional BankInfo so the reader knows whether to call
        // BankInfo.CREATOR.
        if (bankInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bankInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = PaymentMethodCreator()
    }
}
