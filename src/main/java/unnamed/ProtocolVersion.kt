/*
 * Makes the V1 and V2 enum Parcelable by writing only the constant's name, and the Creator
 * restores it with valueOf. A null string throws at the !!, and an unknown name makes valueOf
 * throw IllegalArgumentException.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class ProtocolVersion : Parcelable {
    V1,
    V2;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtocolVersion> = Creator()
    }

    class Creator : Parcelable.Creator<ProtocolVersion> {
        override fun createFromParcel(parcel: Parcel): ProtocolVersion {
            return ProtocolVersion.valueOf(parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<ProtocolVersion?> {
            return arrayOfNulls(size)
        }
    }
}
