/*
 * Parcelable wrapper for a single URL, printed as Args(url=...).
 */
package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlArgs(
    val url: String
) : Parcelable {

    override fun toString(): String = "Args(url=$url)"
}
