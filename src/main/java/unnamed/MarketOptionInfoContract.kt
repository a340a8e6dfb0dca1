/*
 * Carries the option info screen's title, details, status tag, marketing tags and button text
 * through a Parcel. writeToParcel writes the fields in one order and ArgsCreator reads them back
 * in that same order, so both must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

/**
 * The market option info screen (MarketOptionInfoFragment): its arguments.
 */
interface MarketOptionInfoContract {
    data class Args(
        val title: String,
        val detailsInfo: String,
        val status: TagVO,
        val marketingTags: ArrayList<TagVO>,
        val buttonText: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR : android.os.Parcelable.Creator<Args> =
                ArgsCreator()
        }

        class ArgsCreator : android.os.Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                // Each read follows writeToParcel's order; a null string or tag here throws on the
                // !!.
                val title = parcel.readString()!!
                val detailsInfo = parcel.readString()!!
                val status = parcel.readParcelable<TagVO>(TagVO::class.java.classLoader)!!
                // The tag count comes first: with 2 written, the loop reads exactly 2 tags before
                // the button text.
                val size = parcel.readInt()
                val marketingTags = ArrayList<TagVO>(size)
                var i = 0
                while (i != size) {
                    marketingTags.add(parcel.readParcelable<TagVO>(TagVO::class.java.classLoader)!!)
                    i++
                }
                val buttonText = parcel.readString()!!
                return Args(title, detailsInfo, status, marketingTags, buttonText)
            }

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel : android.os.Parcel, flags: kotlin.Int) {
            parcel.writeString(this.title)
            parcel.writeString(this.detailsInfo)
            parcel.writeParcelable(this.status, flags)
            // Writing the count first lets createFromParcel know where the tags end and buttonText
            // starts.
            parcel.writeInt(this.marketingTags.size)
            for(tag in this.marketingTags) {
                parcel.writeParcelable(tag, flags)
            }
            parcel.writeString(this.buttonText)
        }
    }
}
