/*
 * Parcelable arguments pairing a product type with an optional commission description;
 * writeToParcel and CREATOR handle the fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MethodArgs(
    val type: ProductType,
    val commissionDescription: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Args(type=$type, commissionDescription=$commissionDescription)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type travels as its enum name.
        parcel.writeString(type.name)
        parcel.writeString(commissionDescription)
    }

    companion object CREATOR : Parcelable.Creator<MethodArgs> {
        /**
         * Reads in write order; valueOf throws if the name matches no ProductType constant.
         */
        override fun createFromParcel(parcel: Parcel) = MethodArgs(
            type = ProductType.valueOf(parcel.readString()!!),
            commissionDescription = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MethodArgs>(size)
    }
}
