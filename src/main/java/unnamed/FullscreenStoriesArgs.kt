/*
 * Carries an optional source, stories response and extra Bundle as Parcelable arguments, written
 * by hand in a fixed order that CREATOR reads back. The mask constructor sets source to
 * "united_tax_info" and keeps the response unless mask bits clear them. For example, mask 2 gives
 * that source with a null response.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syredex.android.common.network.response.FullscreenStoriesResponse

data class FullscreenStoriesArgs(
    val source: String? = null,
    val response: FullscreenStoriesResponse? = null,

    override val additionalData: Bundle? = null
) : Parcelable, AddTaxDocsHolder {

    // Bit 0 of the mask leaves the source empty, bit 1 leaves the response empty
    constructor(response: FullscreenStoriesResponse?, mask: Int) : this(
        if (mask and 1 != 0) null else "united_tax_info",
        if (mask and 2 != 0) null else response,
        null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        // A 0 or 1 flag comes before the response so createFromParcel knows whether response bytes
        // follow. The read order must match this write order exactly.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        parcel.writeBundle(additionalData)
    }

    override fun toString(): String {
        return "Args(source=$source, response=$response, additionalData=$additionalData)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FullscreenStoriesArgs> {

            override fun createFromParcel(parcel: Parcel): FullscreenStoriesArgs {
                // Named arguments are evaluated in the order written, so the string, flag,
                // response and Bundle are read in the same sequence writeToParcel wrote them.
                return FullscreenStoriesArgs(
                    source = parcel.readString(),
                    response = if (parcel.readInt() == 0) null else parcelableCreator<FullscreenStoriesResponse>().createFromParcel(parcel),
                    additionalData = parcel.readBundle(FullscreenStoriesArgs::class.java.classLoader),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FullscreenStoriesArgs>(size)
        }
    }
}
