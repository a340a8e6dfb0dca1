/*
 * Parcelable selection result: a service id, an optional option id and an added flag.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectResult(
    val serviceId: String,
    val optionId: String?,
    val isAdded: Boolean
) : Parcelable
