/*
 * Carries one bank entry that Moshi builds from JSON and that can be flattened into a Parcel and
 * rebuilt. writeToParcel and createFromParcel handle the same three values in the same order.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankInfo(
    @Json(name = "scheme") val scheme: String,
    @Json(name = "packageName") val packageName: String?,
    @Json(name = "isInstalledApp") val isInstalledApp: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.scheme)
        parcel.writeString(this.packageName)
        // The flag is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (this.isInstalledApp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            // Any nonzero Int reads back as true, and the !! throws if scheme came back null.
            return BankInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }

}
