/*
 * Parcels the arguments by hand, writing and reading the fields in one fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.uin.entity.UinInfoNumberData

/**
 * The document a debt was searched by, the debt's kind when known, and whether the screen only
 * closes (the hand-parcelled twin of uin.find.UinFindArgs).
 */
data class UinSearchArgs(
    val uinInfoNumberData: UinInfoNumberData,
    val debtType: PaymentType? = null,
    val isNeedSimpleCloseScreen: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uinInfoNumberData, flags)
        // A 0 or 1 marker precedes the optional debt type, so the reader knows whether a
        // parcelable follows.
        parcel.writeInt(if (debtType == null) 0 else 1)
        if (debtType != null) parcel.writeParcelable(debtType, flags)
        parcel.writeInt(if (isNeedSimpleCloseScreen) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UinSearchArgs> {
        /**
         * Arguments evaluate left to right, matching the write order; the number data must be
         * present, or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): UinSearchArgs {
            return UinSearchArgs(
                parcel.readParcelable(UinInfoNumberData::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readParcelable(PaymentType::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        /**
         * Required by the Creator contract; every slot starts as null.
         */
        override fun newArray(size: Int): Array<UinSearchArgs?> = arrayOfNulls(size)
    }
}
