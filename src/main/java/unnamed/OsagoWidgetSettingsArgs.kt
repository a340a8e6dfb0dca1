/*
 * Carries a notification settings URL and a list of plate strings as a Parcelable. writeToParcel
 * writes the string and then the list, and CREATOR reads them back in that same order, so any
 * change to the fields must be made on both sides.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class OsagoWidgetSettingsArgs(
    val notificationSettingsUrl: String,
    val vehiclePlatesWithPolicies: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(notificationSettingsUrl)
            writeStringList(vehiclePlatesWithPolicies)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OsagoWidgetSettingsArgs> {
            override fun createFromParcel(source: Parcel): OsagoWidgetSettingsArgs {
                // The !! on each read makes unparcelling throw if the parcel holds null for either
                // field.
                return OsagoWidgetSettingsArgs(
                    notificationSettingsUrl = source.readString()!!,
                    vehiclePlatesWithPolicies = source.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<OsagoWidgetSettingsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
