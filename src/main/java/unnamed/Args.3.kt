package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Args(
    val uinInfoNumberData: PrepayState,
    val debtType: PaymentType? = null,
    val isNeedSimpleCloseScreen: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uinInfoNumberData.writeToParcel(parcel, flags)
        // Presence marker: 0 means debtType is null and no bytes follow. createFromParcel must
        // read fields in exactly this order.
        parcel.writeInt(if (debtType == null) 0 else 1)
        debtType?.writeToParcel(parcel, flags)
        // Stored as 1 or 0; any non-zero reads back as true.
        parcel.writeInt(if (isNeedSimpleCloseScreen) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args {
            return Args(
                PrepayState.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PaymentType.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
    }
}
