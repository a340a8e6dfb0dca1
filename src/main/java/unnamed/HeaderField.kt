/*
 * Parcelable keys naming header fields: header height and status.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class HeaderField : Parcelable {
	HEADER_HEIGHT,
	STATUS
}
