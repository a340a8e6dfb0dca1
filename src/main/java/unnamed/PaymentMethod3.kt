/*
 * Payment method enum that Moshi reads and writes by its constant names, that is parcelled by
 * name, and that can be mapped to PaymentMethod2.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

enum class PaymentMethod3(val value: String) : Parcelable {

    @Json(name = "CARD") CARD("CARD"),
    @Json(name = "GOOGLEPAY") GOOGLEPAY("GOOGLEPAY"),
    @Json(name = "SBP") SBP("SBP");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name is written rather than value, so createFromParcel must rebuild the
        // constant with valueOf.
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod3> = object : Parcelable.Creator<PaymentMethod3> {

            override fun createFromParcel(source: Parcel): PaymentMethod3 {
                // A null string fails on the !! check, and a name that is not a constant throws
                // IllegalArgumentException.
                return PaymentMethod3.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<PaymentMethod3?> {
                return arrayOfNulls(size)
            }
        }

        // Methods without a counterpart (Google Pay) are left out
        fun mapToPaymentMethods(methods: List<PaymentMethod3>): ArrayList<PaymentMethod2> {
            // Order is kept for the methods that map, e.g. [GOOGLEPAY, SBP, CARD] becomes [SBP,
            // CARD].
            return ArrayList(methods.mapNotNull { when (it) {
                CARD -> PaymentMethod2.CARD
                GOOGLEPAY -> null
                SBP -> PaymentMethod2.SBP
            } })
        }
    }
}
