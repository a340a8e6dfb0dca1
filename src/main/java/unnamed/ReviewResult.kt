/*
 * Models a review request result: either a ReviewInfo wrapped in a Parcelable ReviewSuccess, or
 * ReviewUnavailable. The success case writes only its info to a parcel and reads it back through
 * its CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.play.core.review.ReviewInfo

sealed class ReviewResult {
    data class ReviewSuccess(val info: ReviewInfo) : ReviewResult(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(info, flags)
        }

        override fun describeContents() = 0

        class ReviewSuccessCreator : Parcelable.Creator<ReviewSuccess> {
            /**
             * The !! throws if the parcel holds null in place of the info.
             */
            override fun createFromParcel(parcel: Parcel) =
                ReviewSuccess(parcel.readParcelable(ReviewSuccess::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<ReviewSuccess?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReviewSuccess> = ReviewSuccessCreator()
        }
    }

    object ReviewUnavailable : ReviewResult()
}
