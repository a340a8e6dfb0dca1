/*
 * Parcelable argument holder for a required url and an optional Bundle; both fields take part in
 * equality, hashing and toString, and the CREATOR companion rebuilds instances from a Parcel.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class UserNotificationsArgs(
    override val additionalData: Bundle?,
    val url: String
) : Parcelable,
    AddTaxDocsHolder {

    fun bundle(): Bundle? {
        return additionalData
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserNotificationsArgs) return false
        if (url != other.url) return false
        // Bundle does not override equals, so this compares references: two equal-content bundles
        // make the args unequal.
        if (additionalData != other.additionalData) return false
        return true
    }

    override fun hashCode(): Int {
        // With no bundle this is url.hashCode() * 31, plus 0.
        return url.hashCode() * 31 + (additionalData?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "UserNotificationsArgs(url=$url, additionalData=$additionalData)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, url then bundle, must match the read order in createFromParcel.
        dest.writeString(url)
        dest.writeBundle(additionalData)
    }

    companion object CREATOR : Parcelable.Creator<UserNotificationsArgs> {
        override fun createFromParcel(source: Parcel): UserNotificationsArgs {
            val url = source.readString()
            val additionalData = source.readBundle(UserNotificationsArgs::class.java.classLoader)
            // Throws NullPointerException if the parcel held a null string for url.
            return UserNotificationsArgs(additionalData, url!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<UserNotificationsArgs>(size)
    }
}
