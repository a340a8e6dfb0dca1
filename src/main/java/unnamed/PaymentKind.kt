/*
 * Enum of two payment kinds that is parcelled by constant name rather than by value, so
 * unparcelling rebuilds it through valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class PaymentKind(val value: String) : Parcelable {
    PAYMENT("payment"),
    FINE("pdf");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentKind> = object : Parcelable.Creator<PaymentKind> {
            // Throws if the parcel holds no string or an unknown name.
            override fun createFromParcel(`in`: Parcel): PaymentKind = valueOf(`in`.readString()!!)
            override fun newArray(size: Int): Array<PaymentKind?> = arrayOfNulls(size)
        }
    }
}
