/*
 * A parcelable tag with a title, text and background colors, and an optional image.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagVO(
    val title: String,
    val color: Int,
    val backgroundColor: Int,
    val imageSource: ImageSource?,
) : Parcelable
