/*
 * Four tabs that parcel as their constant name and are restored by name through valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class FeedbackTab : Parcelable {
    ABOUT, ACTION, OPTION, DETAILS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    class FeedbackTabCreator : Parcelable.Creator<FeedbackTab> {
        override fun createFromParcel(source: Parcel): FeedbackTab {
            // A null string fails the non-null assertion, and an unknown name makes valueOf throw.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedbackTab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = FeedbackTabCreator()

    }
}
