/*
 * Holds the arguments for a vehicle-related screen and makes them Parcelable by hand. The
 * arguments are an optional car id, vehicle number and region, a tab-selection flag and an extra
 * bundle. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the
 * bundle, a presence flag with the id, the number, the region, then the boolean as an int.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ContextArgs(
    override val additionalData: Bundle,
    val carId: Long?,
    val vehicleNumber: String?,
    val vehicleRegion: String?,
    val isNeedSelectDlTab: Boolean
) : Parcelable, AddTaxDocsHolder {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContextArgs>{
            // Reads fields in exactly the order writeToParcel wrote them; the !! throws if the
            // parcel holds a null bundle.
            override fun createFromParcel(parcel: Parcel): ContextArgs =
                ContextArgs(
                    additionalData = parcel.readBundle(ContextArgs::class.java.classLoader)!!,
                    carId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    vehicleNumber = parcel.readString(),
                    vehicleRegion = parcel.readString(),
                    isNeedSelectDlTab = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<ContextArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * For callers with only vehicle data: the bundle starts empty and the tab flag is false, so
     * ContextArgs(carId = 5) yields Bundle(), 5, null, null, false.
     */
    constructor(carId: Long? = null, vehicleNumber: String? = null, vehicleRegion: String? = null) : this(
        Bundle(),
        carId,
        vehicleNumber,
        vehicleRegion,
        isNeedSelectDlTab = false
    )

    /**
     * Replaces the data-class default so the text begins with Args rather than ContextArgs.
     */
    override fun toString(): String =
        "Args(additionalData=$additionalData, carId=$carId, vehicleNumber=$vehicleNumber, " +
            "vehicleRegion=$vehicleRegion, isNeedSelectDlTab=$isNeedSelectDlTab)"

    /** @return 0 */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(additionalData)
        // A leading 0/1 flag marks whether carId is present
        if (carId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(carId)
        }
        dest.writeString(vehicleNumber)
        dest.writeString(vehicleRegion)
        // The boolean is written as 1 or 0 and read back with readInt() != 0.
        dest.writeInt((if (isNeedSelectDlTab) 1 else 0))
    }
}
