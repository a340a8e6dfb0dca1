/*
 * Carries an info screen's type, number, date and optional fine through a Parcel, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package ru.syredex.android.fines.details.info

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.fines.details.info.InfoPresenter.InfoType

data class InfoArgs(
    val infoType: InfoType,
    val number: String?,
    val date: String?,
    val fine: Fine?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Prints with an Args prefix instead of the class name.
     */
    override fun toString() = "Args(infoType=$infoType, number=$number, date=$date, fine=$fine)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        infoType.writeToParcel(dest, flags)
        dest.writeString(number)
        dest.writeString(date)
        // A 1 or 0 flag comes before the fine so the reader knows whether Fine data follows. For a
        // null fine only 0 is written, and it is read back as null.
        fine?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoArgs> = InfoArgsCreator()
    }

    class InfoArgsCreator : Parcelable.Creator<InfoArgs> {

        override fun createFromParcel(source: Parcel) = InfoArgs(
            source.let { InfoType.CREATOR.createFromParcel(it) },
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else Fine.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<InfoArgs>(size)

    }
}
